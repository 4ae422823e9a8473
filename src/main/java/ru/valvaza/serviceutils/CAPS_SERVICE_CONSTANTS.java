package ru.valvaza.serviceutils;

/**
 * Shared key and method names for talking to the CAPS service. Keys starting with operationData
 * are request fields, operationResult are result fields, and commandInfo or operationInfo are
 * extra flags. The string value is what goes into the Bundle, not the constant name.
 */
public class CAPS_SERVICE_CONSTANTS {
    public static final String PAYMENT_SERVICE_NAME = "ru.valvaza.capsservice.CAPSService";
    public static final String CAPS_SERVICE_MANAGEMENT_URI = "CAPS.service.manager";

    /**
     * The method names passed to ContentResolver.call by ServiceManagement. The service name goes
     * in the arg parameter, not in the extras.
     */
    public static final String FUNC_NAME_SERVICE_STATE = "service_isRun";
    public static final String FUNC_NAME_UPDATE_SERVICE_STATE = "service_UpdateState";
    /**
     * The Bundle key for the running state. It is read on reply to service_isRun and sent with
     * service_UpdateState.
     */
    public static final String KEY_SERVICE_STATE = "state";
    public static final String KEY_SERVICE_NAME = "serviceName";
    /**
     * The method name and result key for the admin password check.
     */
    public static final String FUNC_NAME_CHECK_CAPS_PASSWD = "checkAdminPasswd";
    public static final String KEY_PASSWD_CHECK_RESULT = "passwd.check.result";

    /**
     * Status codes: zero means success and failures are negative.
     */
    public static final int ERR_OK =  0;
    public static final int ERR_LIB = -1;
    public static final int ERR_REINIT = -2;

    // Данный адрес - содержит идентификатор и версию библиотеки
    public static final String APPLICATION_VERSION_INFO = "ru.valvaza.capsapi.mainversion";
    // Идентификатор ключа вендора
    public static final String VENDOR_KEY = "ru.valvaza.capsapi.idvendor";
    // Идентификатор того, кто обращается к обработке
    public static final String OBJECT_ID = "ru.valvaza.capsapi.idObj";
    // наименование приложения
    public static final String APPLICATION_NAME = "ru.valvaza.capsapi.appName";
    /**
     * The same four client identity keys as above, under a second namespace. ClientDispatcher
     * reads only the ru.valvaza keys.
     */
    public static final String ALFA_OBJECT_ID = "by.alfabank.capsapi.idObj";
    public static final String ALFA_VENDOR_KEY = "by.alfabank.capsapi.idvendor";
    public static final String ALFA_APPLICATION_NAME = "by.alfabank.capsapi.appName";
    public static final String ALFA_APPLICATION_VERSION_INFO = "by.alfabank.capsapi.mainversion";
    // Сумма запроса
    public static final String REQ_AMOUNT = "operationData.amount";
    /**
     * The stored key is "fiscal" although the constant name says auto reversal.
     */
    public static final String REQ_AUTO_REVERSAL = "operationData.fiscal";
    // Отключение печати
    public static final String REQ_DISABLE_PRINT = "operationData.DISABLE_PRINT";
    /**
     * Unlike REQ_DISABLE_PRINT, this only stops printing the slip for a successful operation.
     */
    public static final String REQ_DISABLE_PRINT_SUCCESS_SLIP = "operationData.DISABLE_PRINT_SUCCESS_SLIP";

    public static final String REQ_MESSAGE = "operationData.showMessage";
    /**
     * RES_AMOUNT_CB ("amount_cb") and RES_CASHBACK_AMOUNT ("AmountCB") are different keys. A
     * reader must use the one the service actually fills.
     */
    public static final String RES_AMOUNT_CB = "operationResult.amount_cb";  //сумма кэшбэка
    public static final String REQ_AMOUNT_CB = "operationData.amount_cb";  //сумма кэшбэка
    public static final String RES_FEE = "operationResult.fee";  //сумма комиссии

    /**
     * CAPS-level command type and target, next to the generic operation type in REQ_COMMAND.
     */
    public static final String REQ_CAPS_TYPE_COMMAND = "operationData.capsType";
    public static final String REQ_TARGET_CAPS_TYPE_COMMAND = "operationData.capsTargetType";
    public static final String REQ_TARGET_COMMAND = "operationData.targetType";
    public static final String RES_COMMAND_CAPS = "operationResult.CAPSCommandType";

    public static final String REQ_COMMAND = "operationData.type";
    public static final String REQ_VENDOR_API = "operationData.apiVendor";
    /**
     * Sits under operationData even though it is named as info. It asks for the older response
     * layout.
     */
    public static final String INFO_OLD_STYLE_RESPONSE = "operationData.oldstyle";
    // Команда на проведение операции из фронтальной части
    public static final String RES_COMMAND = "operationResult.OperType";
    // Номер квитанции операции
    public static final String RES_RECEIPT_NUMBER = "operationResult.RcptNum";
    /**
     * Full receipt number, kept apart from RES_RECEIPT_NUMBER.
     */
    public static final String RES_RECEIPT_NUMBER_FULL = "operationResult.RcptNumFull";
    // Терминальный идентификатор
    public static final String RES_TERMINAL_ID = "operationResult.TermId";
    // Сумма операции
    public static final String RES_AMOUNT = "operationResult.AMNT";
    // Номер чека
    public static final String REQ_RECEIPT_NUMBER = "operationData.receipt";
    // Идентификатор Мерчанта
    public static final String RES_MID = "operationResult.MID";
    // Номер операции в хост-системе
    public static final String RES_RRN = "operationResult.RRN";
    // Дата и время проведения операции на сервере
    public static final String RES_SERVER_DATE = "operationResult.ServDT";
    // Режим ввода данных с карты
    public static final String RES_ENTRY_MODE = "operationResult.EntryMode";
    // Код ответа хост
    public static final String RES_RC_HOST = "operationResult.RcHost";
    // и его текстовое описание
    public static final String RES_RC_HOST_TEXT = "operationResult.HostText";
    // Код ответа платежной системы
    public static final String RES_RC_PTRC = "operationResult.RcPTRC";
    // Идентификатор приложения в EMV
    public static final String RES_AID = "operationResult.AID";
    // Тип карты используемый в операции
    public static final String RES_CARD_TYPE = "operationResult.CardType";
    // Маскированный номер карты. т.е. имеет формат 12****66
    public static final String RES_MASKED_PAN = "operationResult.MPan";
    // Код авторизации, полученный от эмитента
    public static final String RES_AUTH_CODE = "operationResult.AuthCode";
    // Изображение квитанции для печати
    public static final String RES_RECEIPT_BITMAP = "operationResult.prnReceipt";
    /**
     * The receipt as a Base64 string, as opposed to the image in RES_RECEIPT_BITMAP.
     */
    public static final String RES_RECEIPT_64 = "operationResult.slip64";
    // EMV TLV данные
    public static final String RES_EMV_INFO_TLV = "operationResult.EmvInfo";
    // Валюта
    public static final String RES_CURRENCY = "operationResult.Curr";
    // Идентификатор BIN-а
    public static final String RES_REAL_BIN = "operationResult.RB";
    // ISO-код страны используемый в EMV
    public static final String RES_EMV_ISO_COUNTRY_CODE = "operationResult.IsoCountryCode";
    // Номер смены терминала
    public static final String RES_REPORT_NUM = "operationResult.ReportNum";
    // Используемый метод верификации cardholder-а
    public static final String RES_CVM = "operationResult.CVM";
    // Наименование банка
    public static final String RES_BANK_NAME = "operationResult.Bank";
    /**
     * Merchant name, the text counterpart of RES_MID.
     */
    public static final String RES_MERCHANT_NAME = "operationResult.Merchant";
    // Тип операции
    public static final String RES_TRANSACTION_COMMAND = "operationResult.transactionOperType";
    // Код ошибки ERROR_OK или другой
    public static final String RES_ERROR_CODE = "operationResult.ErrCode";
    // Сумма CashBack
    public static final String RES_CASHBACK_AMOUNT = "operationResult.AmountCB";
    // Статус операции
    public static final String RES_TRANSACTION_STATUS = "operationResult.operStatus";
    // Перезагрузка после отправки
    public static final String INFO_REBOOT_AFTER_SEND = "commandInfo.rebootAfterSend";
    /**
     * Tax number from the result. MH_TAX_NUM is the multi-host version.
     */
    public static final String RES_TAX_NUM = "operationResult.TaxNum";

    public static final String INFO_U_MENU = "operationInfo.U_Menu";
    // Данная информация позволяет приложению показать пользователю - что
    // сервис недоступен, нет интернета и так далее
    public static final String INFO_SERVICE_UNAVAILABLE = "commandInfo.payment_service_unavailable";
    // Показывать ли ошибку
    public static final String INFO_IS_SHOW_ERROR = "commandInfo.showError";
    // Идентификатор дисплея
    public static final String INFO_DISPLAY = "operationInfo.DisplayId";
    // Состояние запущен/ не запущен
    public static final String INFO_READY_STATE = "operationInfo.isReady";
    // Доступные валюты
    public static final String INFO_CURRENCY_SUPPORT = "operationInfo.currencySupport";
    // Пароль администратора
    public static final String INFO_ADMIN_PASSWORD = "operationInfo.adminPSWD";

    /**
     * Print mode sits with operationInfo flags, apart from the operationData print switches.
     */
    public static final String INFO_PRINT_MODE = "operationInfo.printMode";

    // Получение квитанции с сервиса - путь к картинке
    public static final String RECEIPT_INFO_FILE_PATH_IMAGE = "receiptInfo.pathImage";
    // Получение квитанции с сервиса - кусок текста
    public static final String RECEIPT_INFO_B64_TEXT = "receiptInfo.B64Text";
    // Получение квитанции с сервиса - путь к текстовому файлу
    public static final String RECEIPT_INFO_FILE_PATH_TEXT = "receiptInfo.pathText";
    // Добавление данных для обработки со стороны мониторинга
    public static final String INFO_ADD_MONITORING = "commandInfo.addMonitoring";
    // Только добавление данных для мониторинга
    public static final String INFO_ONLY_ADD_MONITORING = "commandInfo.onlyAddMonitoring";
    // целые/ копеечное значение
    public static final String INFO_INPUT_AMOUNT_CENTS = "operationInfo.inputCents";
    // Запрос данных по всем чекам
    public static final String RECEIPT_INFO = "receiptInfo.allReceipts";
    // Версия сервиса
    public static final String INFO_CAPS_VERSION = "info.caps_version";
    // код кассира
    public static final String INFO_CASHIER_VENDOR_CODE = "info.cashierCode";

    //Дополнительные параметры для операции
    public static final String INFO_ADD_USER_DATA = "operationInfo.userAddData";
    /**
     * This is "operationData.idObj", not the "ru.valvaza.capsapi.idObj" key in OBJECT_ID that
     * ClientDispatcher reads.
     */
    public static final String INFO_OBJECT_ID = "operationData.idObj";

    /**
     * Multi-host fields: the bank list, the chosen bank, and card read data (track, BIN, AID,
     * fallback, contactless).
     */
    public static final String MH_BANKS_LIST = "multiHostData.listBanks";
    public static final String MH_BANK = "multiHostData.bankName";
    public static final String MH_ID = "multiHostData.mhId";
    public static final String MH_REQ = "multiHostData.mhReq";
    public static final String MH_DSP_PROPERTY = "multiHostData.display";
    public static final String MH_TAX_NUM = "multiHostData.taxNum";
    public static final String MH_READ_MODE = "multiHostData.readMode";
    public static final String MH_TRACK = "multiHostData.Track";
    public static final String MH_BIN = "multiHostData.BIN";
    public static final String MH_AID = "multiHostData.AID";
    public static final String MH_FALLBACK = "multiHostData.FallBack";
    public static final String MH_MERCHANT = "multiHostData.merchant";
    public static final String MH_CTLS = "multiHostData.CTLS";


    public static final String REQ_CURRENCY = "operationData.currency";

    public static final String EXTERNAL_PARAM_INFO = "info.externalParam";
    /**
     * Has no dotted prefix, unlike the other keys. It is a name carried with EXTERNAL_PARAM_INFO.
     */
    public static final String EXT_PARAM_DISABLE_PRINTER = "printerDisable";

    public static final String REQ_RRN = "operationData.rrn";
    /**
     * MIFARE request fields (message, block, key address, key, read timeout) and the result UID
     * and data.
     */
    public static final String REQ_MIFARE_SHOW_MESSAGE = "mifareData.message";
    public static final String REQ_MIFARE_BLOCK = "mifareData.Block";
    public static final String REQ_MIFARE_KEY_ADDRESS = "mifareData.KeyAddr";
    public static final String REQ_MIFARE_KEY = "mifareData.Key";
    public static final String REQ_MIFARE_READ_TIMEOUT = "mifareData.timeout";
    public static final String RES_MIFARE_UID = "mifareResult.UID";
    public static final String RES_MIFARE_DATA = "mifareResult.data";
}
