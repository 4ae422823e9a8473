/*
 * Serializable wrapper of a string-to-string map that travels as an intent extra under
 * "GTConnectOrder" and is read back from a result intent by getOrder.
 */
package mdd.libs.gtpos.connect;

import android.content.Intent;

import java.io.Serializable;
import java.util.HashMap;

public class GTConnectOrder implements Serializable {

	public static final String TAG_SERIALIZABLE = "GTConnectOrder";
	
	/**
	 * Версия
	 */
	static final long serialVersionUID = 42002L;
	
	private final HashMap<String, String> hashMap = new HashMap<String, String>();

	public GTConnectOrder(HashMap<String, String> hashMap) {
		// Entries are copied, so later changes to the caller's map do not affect the order; a null
		// map throws.
		this.hashMap.putAll(hashMap);
	}

    public static GTConnectOrder getOrder(Intent data){
        if (data == null) {
            return null;
        }

        // Returns null when the extra is missing.
        return (GTConnectOrder) data.getSerializableExtra(TAG_SERIALIZABLE);
    }

    public HashMap<String, String> getMap() {
        // Returns the internal map itself, so edits through it change the order.
        return hashMap;
    }
}
