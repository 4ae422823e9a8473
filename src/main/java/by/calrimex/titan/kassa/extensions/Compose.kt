package by.calrimex.titan.kassa.extensions

import android.content.Context
import android.media.AudioManager

/**
 * Wraps the lambda so that each call plays the system key-click sound before running the original.
 */
fun (() -> Unit).withSound(context: Context) = {
    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK)

    this()
}
