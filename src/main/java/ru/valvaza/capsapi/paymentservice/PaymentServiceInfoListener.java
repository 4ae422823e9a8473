/*
 * Callback contract that reports connection status changes and setting events, each as an enum
 * value.
 */
package ru.valvaza.capsapi.paymentservice;

/**
 * Interface PaymentServiceInfoListener.
 *
 * <p>Интерфейс PaymentServiceInfoListener</p>
 *
 */
public interface PaymentServiceInfoListener {
    void eventConnectStatus(final eEventConnect status);
    void eventCurrentSetting(final eSettingEvent setting);
}
