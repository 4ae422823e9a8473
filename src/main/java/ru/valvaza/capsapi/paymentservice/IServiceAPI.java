package ru.valvaza.capsapi.paymentservice;

import android.os.Bundle;

/**
 * IServiceAPI interface.
 *
 * <p>IServiceAPI интерфейс</p>
 *
 * <p>IServiceAPI is intended for interaction with payment service.</p>
 *
 * <p>IServiceAPI предназначен для взаимодействия с платежным сервисом.</p>
 */
public interface IServiceAPI {
    /**
     * Called when the payment service works in standalone mode.
     *
     * <p>Вызывается при работе платежного сервиса в режиме standalone.</p>
     */
    void standaloneMode();

    /**
     * Callback of the payment service with a response message.
     *
     * The Bundle structure is described in the CAPSConst class.
     *
     * <p>Обратный вызов платежного сервиса с сообщением-ответом.</p>
     *
     * <p>Структура Bundle описана в классе CAPSConst.</p>
     *
     * @param message Реверсное сообщение
     */
    void processResponse(Bundle message);

    /**
     * Callback with data to be displayed.
     *
     * The structure of Bundle is described in the CAPSConst class.
     *
     * <p>Обратный вызов с данными для отображения.</p>
     *
     * @param message Bundle with message data
     */
    void uiDisplay(Bundle message);
}
