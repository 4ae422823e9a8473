package ru.valvaza.capsutils;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Class CAPSVersionInfo.
 *
 * <p>Класс CapsVersionInfo</p>
 *
 * <p>This class contains version information read from the version.info file in the assets folder.</p>
 *
 * <p>Данный класс содержит информацию о версиях из файла version.info в папке assets.</p>
 */
public class CAPSVersionInfo {
    /**
     * Keys come from version.info as key=value lines. For example, "CAPSVersion=1.2" makes
     * getCAPSVersion return "1.2". Values stay strings and are never parsed. If the asset is
     * missing or unreadable, this stays empty and every getter returns "Unknown". A missing key
     * alone gives the same result.
     */
    private final Properties versionContainer = new Properties();

    /**
     * An IOException is logged, not thrown, and entries read before it stay loaded.
     */
    public CAPSVersionInfo(AssetManager aManager) {
        // The outer catch also covers IOExceptions raised while closing the reader or stream.
        try {
            // A Reader with UTF-8 is used because the InputStream overload of Properties.load
            // decodes ISO 8859-1. Both resources close even when load fails.
            try (InputStream stream = aManager.open("version.info"); InputStreamReader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
                versionContainer.load(reader);
            }
        } catch (IOException ex) {
            // getMessage may be null, which logs "Exception:null".
            CAPSLog.e(CAPSVersionInfo.class, "Exception:" + ex.getMessage());
        }
    }

    /**
     * <p>Возвращает номер версии продукта.</p>
     *
     * @return str содержит номер версии продукта или "Unknown" в случае сбоя.
     */
    public String getCAPSVersion(){ return versionContainer.getProperty("CAPSVersion", "Unknown"); }

    /**
     * Returns: str contains the product version code. str = "Unknown" in case of failure.
     *
     * <p>Возвращает код версии продукта.</p>
     *
     * @return str содержит код версии продукта. str = "Unknown" в случае сбоя.
     */
    public String getCAPSVerCode(){ return versionContainer.getProperty("CAPSVerCode", "Unknown"); }

    /**
     * <p>Возвращает номер версии API.</p>
     *
     * <p>Return: str contains api version number. str = "Unknown" in case of failure.</p>
     *
     * @return str содержит номер версии апи. str = "Unknown" в случае сбоя.
     */
    public String getCAPSApiVersion(){ return versionContainer.getProperty("CAPSApiVer", "Unknown"); }

    /**
     * <p>Возвращает номер версии плагина мониторинга.</p>
     *
     * <p>Return: str contains monitoring version number. str = "Unknown" in case of failure.</p>
     *
     * @return str содержит номер версии мониторинга. str = "Unknown" в случае сбоя.
     */
    public String getMonitoringVersion(){ return versionContainer.getProperty("MonitoringVer", "Unknown"); }

    /**
     * <p>Возвращает номер версии проекта CAPSUtils</p>
     *
     * <p>Returns: str contains utils version number. str = "Unknown" in case of failure.</p>
     *
     * @return str содержит номер версии утилит. str = "Unknown" в случае сбоя.
     */
    public String getCAPSUtilsVersion(){ return versionContainer.getProperty("CAPSUtilsVer", "Unknown"); }

    /**
     * <p>Возвращает номер версии standalone. В случае сбоя str = "Unknown"</p>
     *
     * <p>Return: str contains standalone version number. str = "Unknown" in case of failure.</p>
     *
     * @return str содержит номер версии standalone. str = "Unknown" в случае сбоя.
     */
    public String getStandAloneVersion(){ return versionContainer.getProperty("StandAloneVersion", "Unknown"); }

    /**
     * <p>Returns: str contains standalone version code. In case of failure str = "Unknown"</p>
     *
     * <p>Возвращает код версии standalone. В случае сбоя str = "Unknown"</p>
     *
     * @return str содержит код версии standalone. str = "Unknown" в случае сбоя.
     */
    public String getStandAloneVerCode(){ return versionContainer.getProperty("StandAloneVerCode", "Unknown"); }


    /**
     * <p>Возвращает номер версии для STORE. В случае сбоя str = "Unknown"</p>
     *
     * <p>Returns: str contains store version number.str = "Unknown" in case of failure.</p>
     *
     * @return str содержит номер версии для STORE. str = "Unknown" в случае сбоя.
     */
    public String getStoreVersion(){ return versionContainer.getProperty("StoreVersion", "Unknown"); }

    /**
     *<p>Возвращает код версии для STORE. В случае сбоя str = "Unknown"</p>
     *
     * <p>Returns: str contains store version code. str = "Unknown" in case of failure.</p>
     *
     * @return str содержит код версии для STORE. str = "Unknown" в случае сбоя.
     */
    public String getStoreVerCode(){ return versionContainer.getProperty("StoreVerCode", "Unknown"); }
}
