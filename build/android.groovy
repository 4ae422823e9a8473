// Runs in Maven's initialize phase (pom.xml, gmavenplus). Maven's own <dependencies> can't take AARs, so this
// resolves the AAR lists of the pom the way Gradle does, unpacks their classes onto the class paths, makes R
// with Debian's aapt, writes Robolectric's test_config.properties and lays out the compiled sources.
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest
import java.util.zip.ZipFile

def system = session.container.lookup(RepositorySystem)
def repoSession = session.repositorySession
def repos = project.remoteProjectRepositories
def base = project.basedir
def target = new File(project.build.directory)
def props = project.properties
def lines = { String key -> (session.userProperties.getProperty(key) ?: props.getProperty(key) ?: '').tokenize(' \t\r\n,') }

// Versions compared part by part, numbers as numbers ("1.10.0" > "1.9.3", "1.0.0-alpha01" < "1.0.0").
def versionKey = { String v ->
    def (main, pre) = v.contains('-') ? [v.substring(0, v.indexOf('-')), v.substring(v.indexOf('-') + 1)] : [v, null]
    [main.tokenize('.').collect { it.isInteger() ? it.toInteger() : 0 }, pre]
}
def newer = { String a, String b ->
    def (ma, pa) = versionKey(a); def (mb, pb) = versionKey(b)
    for (int i = 0; i < Math.max(ma.size(), mb.size()); i++) {
        int x = i < ma.size() ? ma[i] : 0, y = i < mb.size() ? mb[i] : 0
        if (x != y) return x > y
    }
    if (pa == pb) return false
    if (pa == null) return true
    if (pb == null) return false
    return pa > pb
}
// "[1.2.3]" and "[1.2,2)" ranges are read as their lower bound, as Gradle's strict versions are ignored.
def plainVersion = { String v -> v?.replaceAll(/[\[\]()]/, '')?.tokenize(',')?.find { it } }

// Groups that Maven's own <dependencies> bring at one version each.
def skipped = project.artifacts.collect { "${it.groupId}:${it.artifactId}".toString() } as Set
def skipGroups = ['org.jetbrains.kotlin', 'org.jetbrains.kotlinx'] as Set

def resolveGraph = { List<String> roots, Map<String, String> known ->
    Map<String, String> chosen = new LinkedHashMap(known)
    def raise = { String ga, String v ->
        if (!v || skipped.contains(ga) || skipGroups.contains(ga.tokenize(':')[0])) return false
        if (!chosen.containsKey(ga) || newer(v, chosen[ga])) { chosen[ga] = v; return true }
        false
    }
    roots.each { def p = it.tokenize(':'); raise("${p[0]}:${p[1]}".toString(), p[2]) }
    Map<String, Object> descriptors = [:]
    boolean changed = true
    while (changed) {
        changed = false
        for (def e : new ArrayList(chosen.entrySet())) {
            def key = "${e.key}:${e.value}".toString()
            if (descriptors.containsKey(key)) continue
            def desc = system.readArtifactDescriptor(repoSession,
                    new ArtifactDescriptorRequest(new DefaultArtifact("${key.tokenize(':')[0]}:${key.tokenize(':')[1]}:pom:${e.value}"), repos, null))
            descriptors[key] = desc
            def group = e.key.tokenize(':')[0]
            desc.dependencies.each { d ->
                if (d.optional || !(d.scope in ['compile', 'runtime', ''])) return
                def a = d.artifact
                if (raise("${a.groupId}:${a.artifactId}".toString(), plainVersion(a.version))) changed = true
            }
            desc.managedDependencies.each { d ->
                def a = d.artifact
                def ga = "${a.groupId}:${a.artifactId}".toString()
                if (a.groupId == group && chosen.containsKey(ga) && raise(ga, plainVersion(a.version))) changed = true
            }
        }
    }
    chosen
}

def fetch = { String ga, String v ->
    for (ext in ['jar', 'aar']) {
        try {
            return system.resolveArtifact(repoSession, new ArtifactRequest(new DefaultArtifact("$ga:$ext:$v"), repos, null)).artifact.file
        } catch (Exception ignored) { }
    }
    null
}

def unpackJar = { File jar, File into ->
    new ZipFile(jar).withCloseable { zip ->
        zip.entries().each { en ->
            // Classes, resources and the .kotlin_module files that Kotlin finds top-level functions by.
            if (en.directory || en.name.startsWith('META-INF/versions/') || en.name == 'module-info.class' ||
                    en.name ==~ /META-INF\/[^\/]+\.(MF|SF|RSA|DSA)/) return
            def out = new File(into, en.name)
            out.parentFile.mkdirs()
            out.bytes = zip.getInputStream(en).bytes
        }
    }
}

def packageOf = { String xml -> def m = xml =~ /package="([^"]+)"/; m.find() ? m.group(1) : '' }
def aarRes = new File(target, 'android/aar-res')
def libraryPackages = [] as Set
def unpack = { File file, File classesDir, boolean withRes ->
    if (file.name.endsWith('.jar')) { unpackJar(file, classesDir); return }
    def tmp = File.createTempFile('aar', '.jar')
    new ZipFile(file).withCloseable { zip ->
        zip.entries().each { en ->
            if (en.name == 'classes.jar' || (en.name.startsWith('libs/') && en.name.endsWith('.jar'))) {
                tmp.bytes = zip.getInputStream(en).bytes
                unpackJar(tmp, classesDir)
            }
        }
        if (!withRes) return
        def manifest = zip.getEntry('AndroidManifest.xml')
        def pkg = manifest ? packageOf(zip.getInputStream(manifest).getText('UTF-8')) : ''
        def resEntries = zip.entries().findAll { !it.directory && it.name.startsWith('res/') }
        if (pkg && resEntries) {
            libraryPackages << pkg
            def dir = new File(aarRes, file.name.replace('.aar', ''))
            resEntries.each { en ->
                def out = new File(dir, en.name)
                out.parentFile.mkdirs()
                if (en.name.endsWith('.xml')) {
                    // aapt 10 rejects <id name="x"/> and android:lStar.
                    out.text = zip.getInputStream(en).getText('UTF-8')
                            .replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                            .replaceAll(/\s+android:lStar="[^"]*"/, '')
                            .replaceAll(/<attr name="android:lStar"\s*\/>/, '')
                } else out.bytes = zip.getInputStream(en).bytes
            }
        } else if (pkg && zip.getEntry('R.txt')?.size > 0) {
            libraryPackages << pkg
        }
    }
    tmp.delete()
}

def classes = new File(project.build.outputDirectory)
def testClasses = new File(project.build.testOutputDirectory)
def stamp = new File(target, 'android/aars.stamp')
def wanted = (lines('android.aars') + ['--'] + lines('android.test.aars') + ['--', new File(base, 'build/android.groovy').text.hashCode()]).join('\n')
def packagesFile = new File(target, 'android/packages.txt')
if (!stamp.exists() || stamp.text != wanted || !classes.exists()) {
    aarRes.deleteDir()
    def main = resolveGraph(lines('android.aars'), [:])
    main.each { ga, v -> def f = fetch(ga, v); if (f) unpack(f, classes, true) }
    def test = resolveGraph(lines('android.test.aars'), main)
    test.each { ga, v -> if (!main.containsKey(ga)) { def f = fetch(ga, v); if (f) unpack(f, testClasses, false) } }
    // AARs that Maven resolved itself (Robolectric's androidx.test:monitor) are of no use as files on the path.
    project.artifacts.findAll { it.file?.name?.endsWith('.aar') }.each { unpack(it.file, testClasses, false) }
    packagesFile.parentFile.mkdirs()
    packagesFile.text = libraryPackages.join('\n')
    stamp.text = wanted
    log.info("android.groovy: ${main.size()} main and ${test.size() - main.size()} test libraries unpacked")
}
libraryPackages = packagesFile.text.readLines().findAll { it }

// R classes: the app's, each library's and the bundled libraries' packages.
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def rDir = new File(target, 'generated-sources/r')
def apk = new File(target, 'android/resources.apk')
rDir.deleteDir(); rDir.mkdirs()
def cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '-M', manifest.path,
           '-I', '/usr/share/android-framework-res/framework-res.apk', '-F', apk.path, '-m', '-J', rDir.path,
           '-S', new File(base, 'src/main/res').path]
aarRes.listFiles()?.sort()?.each { cmd += ['-S', new File(it, 'res').path] }
def extra = libraryPackages + lines('android.r.packages')
if (extra) cmd += ['--extra-packages', extra.join(':')]
def proc = cmd.execute()
def err = new StringBuffer()
proc.consumeProcessErrorStream(err)
proc.inputStream.text
if (proc.waitFor() != 0) throw new IllegalStateException("aapt failed:\n$err")

def testConfig = new File(testClasses, 'com/android/tools/test_config.properties')
testConfig.parentFile.mkdirs()
testConfig.text = "android_merged_manifest=${manifest.path}\nandroid_resource_apk=${apk.path}\n" +
        "android_custom_package=${packageOf(manifest.getText('UTF-8'))}\n"

// The compiled sources: the pom's build.sources, less build.excluded, copied into one tree.
def src = new File(base, 'src/main/java')
def tree = new File(target, 'sources')
tree.deleteDir()
def excluded = lines('build.excluded') as Set
lines('build.sources').each { rel ->
    def from = new File(src, rel)
    if (!from.exists()) throw new IllegalStateException("build.sources: no $rel")
    def files = []
    if (from.isDirectory()) from.eachFileRecurse(groovy.io.FileType.FILES) { files << it } else files << from
    files.each { File f ->
        def path = src.toPath().relativize(f.toPath()).toString()
        if (excluded.contains(path) || !(f.name.endsWith('.kt') || f.name.endsWith('.java'))) return
        def out = new File(tree, path)
        out.parentFile.mkdirs()
        out.bytes = f.bytes
    }
}
project.compileSourceRoots.clear()
[tree, rDir, new File(base, 'stubs/sdk')].each { if (it.exists()) project.addCompileSourceRoot(it.path) }
def hosts = new File(base, 'stubs/hosts')
if (hosts.exists()) project.addTestCompileSourceRoot(hosts.path)
