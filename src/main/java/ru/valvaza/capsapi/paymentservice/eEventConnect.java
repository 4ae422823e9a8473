package ru.valvaza.capsapi.paymentservice;

/**
 * Enumeration of connection events.
 *
 * <p>Перечисление событий соединения</p>
 *
 */
public enum eEventConnect {
    /**
     * Connection status passed to PaymentServiceInfoListener.eventConnectStatus.
     */
    CONNECTED,
    DISCONNECTED,
}
