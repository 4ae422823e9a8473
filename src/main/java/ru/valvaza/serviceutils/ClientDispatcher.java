/*
 * Keeps a registry of connected clients, each with an id, a reply Messenger and an app name, so a
 * message can be routed to a client by its id. add registers a client from a Bundle and returns
 * its id or -1, getMessenger and getAllId read the registry, and Clear and the two delete methods
 * remove entries. Every method that reads or changes the list first locks on the list itself.
 */
package ru.valvaza.serviceutils;

import android.os.Bundle;
import android.os.Messenger;

import java.util.ArrayList;
import java.util.Iterator;

import ru.valvaza.capsutils.CAPSLog;

public class ClientDispatcher {
    /**
     * A name can appear with several ids and an id with several names, so a lookup by id gets the
     * earliest matching entry.
     */
    private final ArrayList<ClientInfo> listClients = new ArrayList<>();
    private static class ClientInfo {
        private final long id;
        private final Messenger messenger;
        private final String appName;

        ClientInfo (long clId, Messenger clMessenger, String name) {
            this.id = clId;
            this.messenger = clMessenger;
            this.appName = name;
        }

        public Messenger getMessenger() {
            return  messenger;
        }

        public String getAppName() {
            return  appName;
        }
        public long getId() { return id;}
    }

    public void Clear() {
        synchronized (listClients) {
            CAPSLog.e(ClientDispatcher.class,"listCl:"+listClients.size());
            listClients.clear();
        }
    }

    /**
     * Scans in order and returns the first Messenger whose id matches, or null when there is no
     * match or the scan throws.
     */
    public Messenger getMessenger(long id) {
        synchronized (listClients) {
            try {
                final Iterator<ClientInfo> iterator = listClients.iterator();
                while (iterator.hasNext()) {
                    final ClientInfo tmpCI = iterator.next();
                    if (tmpCI.getId() == id) {
                        return tmpCI.getMessenger();
                    }
                }
            } catch (Exception e) {
                CAPSLog.e(ClientDispatcher.class,"Exception:"+e.getMessage());
            }
            return null;
        }
    }

    public long add(Bundle bundleInfo,
                    Messenger clMessenger) {
        // Missing keys fall back to -1 and the empty string, which the check below rejects as bad
        // input.
        long id = bundleInfo.getLong(CAPS_SERVICE_CONSTANTS.OBJECT_ID,-1);
        String appName = bundleInfo.getString(
                CAPS_SERVICE_CONSTANTS.APPLICATION_NAME,"");

        if (id == -1 || appName.isEmpty()) {
            CAPSLog.e(ClientDispatcher.class,"Error input data, appName:"+appName+", id:"+id);
            return -1;
        }

        if (clMessenger == null) {
            CAPSLog.e(ClientDispatcher.class,"clMessenger is null, appName:"+appName+", id:"+id);
            return -1;
        }

        final long finalID = id;
        synchronized (listClients) {
            final Iterator<ClientInfo> iterator = listClients.iterator();
            while (iterator.hasNext()) {
                final ClientInfo tmp = iterator.next();
                // Names match ignoring case, and a matching name with a different id is only
                // logged and kept: with ("Pos", 5) stored, adding ("POS", 7) leaves two entries,
                // while adding ("pos", 5) replaces the first.
                if (tmp.getAppName().compareToIgnoreCase(appName) == 0) {
                    CAPSLog.i(ClientDispatcher.class,"Current connect already exist:"+tmp.appName+", id:"+tmp.getId());
                    if (tmp.getId() == id) {
                        CAPSLog.i(ClientDispatcher.class,"Detect full march. Need replace data. Call delete exist connect:"+tmp.appName+", id:"+tmp.getId());
                        // Same id and name: the old entry is replaced by the new one
                        iterator.remove();
                    }
                }
            }
            try {
                // The new entry goes at the end of the list, so a replaced client loses its old
                // place in the scan order.
                listClients.add(new ClientInfo(finalID,clMessenger, appName));
                CAPSLog.i(ClientDispatcher.class,"Name:"+appName+", id:"+id);
            } catch (Exception e) {
                CAPSLog.e(ClientDispatcher.class, "Exception, appName:" + appName + ", id:" + id);
                return -1;
            }
            CAPSLog.i(ClientDispatcher.class,"id:"+id+", count active connects:"+listClients.size());
        }
        // The id read from the Bundle is what callers later pass to getMessenger and delete(long).
        return id;
    }

    /**
     * Removes every entry whose name matches ignoring case, whatever its id.
     */
    public void delete(String appName) {
        if (appName == null) {
            CAPSLog.e(ClientDispatcher.class,"Error remove connect appName null");
            return;
        }
        synchronized (listClients) {
            try {
                final Iterator<ClientInfo> iterator = listClients.iterator();
                while (iterator.hasNext()) {
                    final ClientInfo tmp = iterator.next();
                    if (tmp.getAppName().compareToIgnoreCase(appName) == 0) {
                        CAPSLog.i(ClientDispatcher.class,"Call remove client:"+tmp.getAppName()+", id:"+tmp.getId());
                        iterator.remove();
                    }
                }
                CAPSLog.i(ClientDispatcher.class,"Count active connects:"+listClients.size());
            } catch (Exception e) {
                CAPSLog.e(ClientDispatcher.class,"Remove client exception:"+e.getMessage());
            }
        }
    }

    /**
     * Removes every entry with this id, whatever its name. A negative id, including the -1 that
     * add returns on failure, is rejected before the lock is taken.
     */
    public void delete(long id) {
        if (id < 0) {
            CAPSLog.e(ClientDispatcher.class,"Error remove connect id:"+id);
            return;
        }
        synchronized (listClients) {
            try {
                final Iterator<ClientInfo> iterator = listClients.iterator();
                while (iterator.hasNext()) {
                    final ClientInfo tmp = iterator.next();
                    if (tmp.getId() == id) {
                        CAPSLog.i(ClientDispatcher.class,"id:"+id+", remove client appName:"+tmp.getAppName()+", id:"+tmp.id);
                        iterator.remove();
                    }
                }
                CAPSLog.i(ClientDispatcher.class,"id:"+id+", count active connects:"+listClients.size());
            } catch (Exception e) {
                CAPSLog.e(ClientDispatcher.class,"Remove client exception:"+e.getMessage());
            }
            CAPSLog.i(ClientDispatcher.class,"Count active connects:"+listClients.size());
        }
    }

    /**
     * Builds a copy under the lock, so callers can iterate it without holding the lock. If the
     * scan throws, the partial copy is cleared and an empty list is returned.
     */
    public ArrayList<Long> getAllId() {
        final ArrayList<Long> result = new ArrayList<>();
        synchronized (listClients) {
            try {
                final Iterator<ClientInfo> iterator = listClients.iterator();
                while (iterator.hasNext()) {
                    result.add(iterator.next().id);
                }
            } catch (Exception e) {
                CAPSLog.e(ClientDispatcher.class,"Exception:"+e.getMessage());
                result.clear();
            }
        }
        return result;
    }
}
