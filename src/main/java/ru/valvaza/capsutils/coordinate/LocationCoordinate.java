/*
 * Tracks the terminal's position through Android's LocationManager. The constructor calls
 * initLocationManager. That method gets the system service and asks the ILocation callback to turn
 * location on when both GPS and network are disabled. It then builds one listener and registers it
 * with every provider available: GPS, network, passive when fine-location permission is granted,
 * and fused on API 31+. Each success sets a bit in mapProviders. Fixes flow through saveLocation
 * and saveCoordinates into the latitude, longitude and updateTime strings that the getters return.
 * Getters retry initialization until one provider registers; close unregisters and resets, so the
 * next getter registers again.
 */
package ru.valvaza.capsutils.coordinate;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;

import java.util.List;

import ru.valvaza.capsutils.CAPSLog;

/**
 * Определение местоположения терминала.
 */

public class LocationCoordinate
{

    /**
     * Used for the system service, the permission check and the main Looper that receives GPS and
     * network callbacks.
     */
    private final Context ctx;

    /**
     * Becomes true only after at least one provider has been registered. Until then every call to
     * initLocationManager starts over.
     */
    private boolean locationManagerInit;
    private LocationManager locationManager;
    private LocationListener locationListener;
    /**
     * Stays null until setLocationInterface is called. The constructor's enableLocation runs
     * before anyone can set it, so the callback can only fire from a later getLatitude call.
     */
    private ILocation iLocation;
    public interface ILocation
    {
        void enableGPS();
    }

    /**
     * Bit flags combined in mapProviders. Passive uses the literal 4 and fused uses 8. For
     * example, registering GPS and network gives 1 | 2 = 3.
     */
    private final int PR_GPS = 1;
    private final int PR_NETWORK = 2;
    private int mapProviders;

    /**
     * All four strings are empty until the first fix arrives. outData keeps the last formatted
     * summary, and saveLocation logs it before overwriting it, so those log lines show the
     * previous fix.
     */
    private String outData = "", updateTime = "", latitude = "", longitude = "";

    /**
     * Конструктор класса
     * @param ctx - контекст приложения
     */
    public LocationCoordinate(Context ctx)
    {
        this.ctx = ctx;
        locationManagerInit = false;
        mapProviders = 0;
        // Failure here is not fatal: with no provider registered, the flag stays false and
        // getLatitude or getLongitude try again.
        initLocationManager();
    }

    /**
     * Must be called before getLatitude for the enable-location prompt to reach a callback.
     */
    public void  setLocationInterface(ILocation cb)
    {
        iLocation = cb;
    }

    private void initProviders()
    {
        // The minimum interval is 5 * 60 = 300 s, passed as 300000 ms. The minimum distance
        // between updates is 10 m.
        long updTimeInSec = 5 * 60;
        long updDistanceInMet = 10;

        // Only providers listed here are requested. GPS, network and passive are skipped silently
        // when absent; only fused logs its absence.
        List<String> allSupportProviders = locationManager.getAllProviders();
        //Обновление по GPS
        try
        {
            // Each provider has its own try block, so a SecurityException on one does not stop the
            // others. The bit is set only after the request returns normally.
            if (allSupportProviders.contains(LocationManager.GPS_PROVIDER)){
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                        updTimeInSec * 1000, updDistanceInMet,
                        locationListener, ctx.getMainLooper());
                mapProviders |= PR_GPS;
            }
        }
        catch (Exception ex)
        {
            CAPSLog.e(LocationCoordinate.class, "Exception(GPS_PROVIDER):" + ex.getMessage());
        }
        //Обновление по координатам GSM
        try
        {
            if (allSupportProviders.contains(LocationManager.NETWORK_PROVIDER)) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                        updTimeInSec * 1000, updDistanceInMet,
                        locationListener, ctx.getMainLooper());

                mapProviders |= PR_NETWORK;
            }
        }
        catch (Exception ex)
        {
            CAPSLog.e(LocationCoordinate.class, "Exception(NETWORK_PROVIDER):" + ex.getMessage());
        }
        //Обновление по координатам приложений
        try
        {
            // Passive updates are requested only with ACCESS_FINE_LOCATION granted. GPS and
            // network are attempted without this check and rely on the catch blocks.
            if (ctx.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            {
                String PROVIDER = LocationManager.PASSIVE_PROVIDER;
                if (allSupportProviders.contains(PROVIDER)) {
                    // This overload takes no Looper and delivers on the calling thread's Looper.
                    // On a thread without one the call throws, and the exception is caught below.
                    locationManager.requestLocationUpdates(PROVIDER, updTimeInSec * 1000, updDistanceInMet, locationListener);
                    mapProviders |= 4;
                }
            }
        }
        catch (Exception ex)
        {
            CAPSLog.e(LocationCoordinate.class, "Exception(PASSIVE_PROVIDER):" + ex.getMessage());
        }

        //Обновление по координатам FUSED
        if (Build.VERSION.SDK_INT >= 31) {
            try
            {
                String PROVIDER = LocationManager.FUSED_PROVIDER;
                if (allSupportProviders.contains(PROVIDER)) {
                    locationManager.requestLocationUpdates(PROVIDER, updTimeInSec * 1000, updDistanceInMet, locationListener);
                    mapProviders |= 8;
                } else {
                    CAPSLog.e(LocationCoordinate.class, "Not support FUSED_PROVIDER");
                }
            } catch (Exception ex) {
                CAPSLog.e(LocationCoordinate.class, "Exception(FUSED_PROVIDER):" + ex.getMessage());
            }
        }

    }

    private void enableLocation()
    {
        // The prompt fires only when both GPS and network are disabled. Passive and fused are not
        // considered.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
        {
            if (iLocation != null)
            {
                iLocation.enableGPS();
            }
        }
    }

    /**
     * Synchronized so that concurrent getter calls cannot register listeners twice. Once the flag
     * is set, the method returns immediately.
     */
    private synchronized void initLocationManager()
    {
        try
        {
            if (locationManagerInit)
            {
                return;
            }
            locationManager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);

            enableLocation();

            // A fresh listener is built on every attempt. An earlier one is only left behind from
            // an attempt that registered nothing.
            locationListener = new LocationListener()
            {
                @Override
                public void onLocationChanged(Location location)
                {
                    saveLocation(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras)
                {
                    // The platform marks onStatusChanged as deprecated and does not invoke it on
                    // Android 10 and later, so this logging may never run there.
                    CAPSLog.i(LocationCoordinate.class, "changed:" + provider);
                    String st;
                    if (status == LocationProvider.OUT_OF_SERVICE)
                    {
                        st = "OUT_OF_SERVICE";
                    }
                    else
                    if (status == LocationProvider.TEMPORARILY_UNAVAILABLE)
                    {
                        st = "TEMPORARILY_UNAVAILABLE";
                    }
                    else
                    if (status == LocationProvider.AVAILABLE)
                    {
                        st = "AVAILABLE";
                    }
                    else
                    {
                        st = String.valueOf(status);
                    }

                    if (provider.equals(
                            LocationManager.GPS_PROVIDER))
                    {
                        CAPSLog.i(LocationCoordinate.class, "GPS_PROVIDER:" + st);
                    }
                    else
                    if (provider.equals(
                            LocationManager.NETWORK_PROVIDER))
                    {
                        CAPSLog.i(LocationCoordinate.class, "NETWORK_PROVIDER:" + st);
                    }
                }

                @Override
                public void onProviderEnabled(String provider)
                {
                    try
                    {
                        CAPSLog.i(LocationCoordinate.class, "Provider:" + provider);
                        checkProviders();
                        // Seeds the coordinates from the enabled provider's last cached fix. A
                        // null result is ignored by saveLocation.
                        saveLocation(locationManager.getLastKnownLocation(provider));

                    }
                    catch (Exception ex)
                    {
                        CAPSLog.i(LocationCoordinate.class, "Exception:" + ex.getMessage());
                    }
                }

                @Override
                public void onProviderDisabled(String provider)
                {
                    CAPSLog.i(LocationCoordinate.class, "Provider:" + provider);
                    checkProviders();
                }
            };
            initProviders();
            // With nothing registered, locationManagerInit stays false, so the next getter repeats
            // the whole setup.
            if (mapProviders == 0)
            {
                return;
            }
            checkProviders();
            locationManagerInit = true;
        }
        catch (Exception ex)
        {
            CAPSLog.e(LocationCoordinate.class, "Exception:" + ex.getMessage());
        }
    }

    /**
     * Получение координаты широты.
     * @return String - строка с текущей координатой широты.
     */
    public String getLatitude()
    {
        // enableLocation runs on every call, so a disabled GPS and network triggers the callback
        // each time latitude is read.
        enableLocation();
        initLocationManager();
        // Returns the cached value, which is "" until a fix arrives. After one it is the double's
        // text, e.g. "55.75".
        return latitude;
    }

    public String getLongitude()
    {
        initLocationManager();
        return longitude;
    }

    /**
     * Does not trigger initialization. Returns "" until a fix has been saved.
     */
    public String getUpdateTime()
    {
        return updateTime;
    }

    private void checkProviders()
    {
        try
        {
            // Only providers recorded in mapProviders are reported. Passive and fused are never
            // logged here.
            if ((mapProviders & PR_GPS) == PR_GPS)
            {
                CAPSLog.i(LocationCoordinate.class, "GPS_enabled:" + locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER));
            }
            if ((mapProviders & PR_NETWORK) == PR_NETWORK)
            {
                CAPSLog.i(LocationCoordinate.class, "NETWORK_enabled:" + locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
            }
        }
        catch (Exception ex)
        {
            CAPSLog.e(LocationCoordinate.class, "Exception:" + ex.getMessage());
        }
    }

    //Сохранение определенных координат.
    private void saveLocation(Location location)
    {
        // A null location, for example from getLastKnownLocation, leaves the stored values
        // unchanged.
        if (location == null) return;
        try
        {
            // Passive or fused fixes log "unknown provider" but are still saved below.
            if (location.getProvider().equals(LocationManager.GPS_PROVIDER))
            {
                CAPSLog.i(LocationCoordinate.class, "GPS_PROVIDER update:" + outData);
            } else
            if (location.getProvider().equals(LocationManager.NETWORK_PROVIDER))
            {
                CAPSLog.i(LocationCoordinate.class, "NETWORK_PROVIDER update:" + outData);
            } else
            {
                CAPSLog.e(LocationCoordinate.class, "unknown provider:" + location.getProvider());
            }

            outData = saveCoordinates(location);
        } catch (Exception ex)
        {
            CAPSLog.i(LocationCoordinate.class, "Exception:" + ex.getMessage());
        }
    }

    //Сохранение определенных координат.
    @SuppressLint("SimpleDateFormat")
    private String saveCoordinates(Location location)
    {
        // String concatenation of the double, e.g. 55.7558 becomes "55.7558".
        latitude = "" + location.getLatitude();
        longitude = "" + location.getLongitude();
        // Formats the fix time in milliseconds as 14 digits, year through second, in the device's
        // default time zone.
        updateTime = String.valueOf(DateFormat.format("yyyyMMddHHmmss", location.getTime()));
        return "latitude=" + latitude + ", longitude=" + longitude + ", time=" + updateTime;
    }

    public void close()
    {
        try
        {
            // Resetting the flag and mask makes the next getter register a new listener. If
            // locationManager was never obtained, the NPE is caught and logged.
            locationManagerInit = false;
            mapProviders = 0;
            locationManager.removeUpdates(locationListener);
        } catch (Exception ex)
        {
            CAPSLog.e(LocationCoordinate.class, "Exception:" + ex.getMessage());
        }
    }

}
