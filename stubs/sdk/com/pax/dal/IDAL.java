// Stand-in for the PAX device SDK (NeptuneLite, com.pax.dal.IDAL), which no registry serves:
// compile-time type with only the members ru.valvaza.devices.Vendor calls.
package com.pax.dal;

public interface IDAL {
    ISys getSys();
}
