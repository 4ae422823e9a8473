/*
 * Lists the kinds of goods, each printing a Russian display label; GoodsEntity stores the ordinal
 * as its type code, so the constant order matters.
 */
package by.calrimex.titan.kassa.db.retail

enum class GoodsType {
    GOODS {
        override fun toString(): String {
            return "Товар"
        }
    },
    WEIGHTED_GOODS {
        override fun toString(): String {
            return "Весовой"
        }
    },
    SERVICE {
        override fun toString(): String {
            return "Услуга"
        }
    },
    CERTIFICATE {
        override fun toString(): String {
            return "Сертификат"
        }
    }
}
