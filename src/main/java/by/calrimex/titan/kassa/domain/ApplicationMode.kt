/*
 * Lists the modes the app can be set to run in; each constant's toString returns its display
 * label.
 */
package by.calrimex.titan.kassa.domain

enum class ApplicationMode {
    UNDEFINED {
        override fun toString() = "Undefined"
    },

    WITHOUT_DIFFERENTIAL_ACCOUNTING {
        override fun toString() = "Без диф. учета"
    },

    RETAIL_SERVER_POS {
        override fun toString() = "Retail Server касса"
    }

}
