/*
 * Maps integer result codes used by the CAPS utilities to user-facing Russian messages. Public int
 * constants name each code, private strings hold the text, and getDescription joins the two
 * through a switch. Any value the switch does not list falls back to a generic message. The class
 * holds only constants and one static method, so it keeps no state and needs no call order.
 */
package ru.valvaza.capsutils.constants;

/**
 * Класс для хранения констант кодов ошибок CAPS
 */
public class ERRORS {

    /**
     * Messages for locally raised codes. They are private, so callers reach them only through
     * getDescription.
     */
    private static final String strErrCode_ServiceNotBound = "Фатальная ошибка!\nСервис не отвечает";
    private static final String strErrCode_CAPSNotReady = "CAPS сервис не готов выполнить операцию";
    private static final String strErrCode_CAPSNotConfig = "Отсутствует конфигурация CAPS";
    private static final String strErrCode_InputDataErr = "Ошибка передачи входных данных";
    private static final String strErrCode_TradeNotInit = "Ошибка инициализации платёжного приложения";
    private static final String strErrCode_IsRunning = "Операция уже запущена";
    private static final String strErrCode_Default = "Текущий объект не инициализирован";
    private static final String strErrCode_BlockOperation = "Выполнение операций заблокировано";
    private static final String strErrCode_Ok = "Успешно";
    private static final String strErrCode_BankNotSupport = "Банк не поддерживается";
    private static final String strErrCode_errCode_PermissionsReject = "Недостаточно разрешений у платёжного приложения. Для продолжения работы предоставьте требуемые разрешения";
    private static final String strErrCode_OutputDataErr = "Ошибка получения ответа CAPS";
    private static final String strErrCode_FatalErrorCAPS = "Фатальная ошибка сервиса";

    /**
     * Messages for codes reported by CAPS itself. The suffix matches the CAPS number, and the
     * matching code constant is that number negated.
     */
    private static final String strErrCodeCAPS_1001 = "Фатальная ошибка CAPS";             //Фатальная ошибка
    private static final String strErrCodeCAPS_1002 = "Операция не поддерживается CAPS";   //Операция не поддерживается
    private static final String strErrCodeCAPS_1003 = "Ошибка связи с сервером банка";
    private static final String strErrCodeCAPS_1004 = "Операция прервана пользователем";    //Операция отменена пользователем
    private static final String strErrCodeCAPS_1005 = "Ошибка проведения операции";         //ошибка проведения операции
    private static final String strErrCodeCAPS_1006 = "Ошибка переданных данных для транзакции";
    private static final String strErrCodeCAPS_1007 = "Нет операций в смене"; //нет операций смены
    private static final String strErrCodeCAPS_1008 = "Нет данных для печати";
    /**
     * Joined from three pieces with \n so the message shows on separate lines when displayed.
     */
    private static final String strErrCodeCAPS_1010 = "Ошибка идентификатора вендора.\n" +
            "Обратитесь в компанию ООО \"Образец\"\n" +
            "www.vendor-support.example";
    private static final String strErrCodeCAPS_1011 = "Операция не найдена";
    private static final String strErrCodeCAPS_1012 = "Ошибка принтера(Нет бумаги)";
    private static final String strErrCodeCAPS_1013 = "Ошибка принтера(Недостаточно мощности)";
    private static final String strErrCodeCAPS_1014 = "Недостаточно заряда для транзакции";
    private static final String strErrCodeCAPS_1015 = "База данных переполнена. Требуется закрытие смены";
    private static final String strErrCodeCAPS_1016 = "Терминал заблокирован банком или сервисной организацией";

    /**
     * Zero is the only non-negative code and means success. Every failure code below is negative.
     */
    public static final int errCode_Ok = 0;
    /**
     * Local codes run from -100 to -110 with no gaps, and -201 sits apart from them for an
     * unsupported bank.
     */
    public static final int errCode_Default = -100;
    public static final int errCode_IsRunning = -101;
    public static final int errCode_ApiNotInit = -102;
    public static final int errCode_InputDataErr = -103;
    public static final int errCode_CAPSNotConfig = -104;
    public static final int errCode_OutputDataErr = -105;
    public static final int errCode_CAPSNotReady = -106;
    public static final int errCode_FatalErrorCAPS = -107;
    public static final int errCode_ServiceNotBound = -108;
    public static final int errCode_BlockOperation = -109;
    public static final int errCode_PermissionsReject = -110;
    public static final int errCode_BankNotSupport = -201;
    /**
     * Each CAPS code is the CAPS number with a minus sign, so 1003 becomes -1003. This keeps them
     * clear of the local range between -100 and -201.
     */
    public static final int errCodeCAPS_1001 = -1001;
    public static final int errCodeCAPS_1002 = -1002;
    public static final int errCodeCAPS_1003 = -1003;
    public static final int errCodeCAPS_1004 = -1004;
    public static final int errCodeCAPS_1005 = -1005;
    public static final int errCodeCAPS_1006 = -1006;
    public static final int errCodeCAPS_1007 = -1007;
    public static final int errCodeCAPS_1008 = -1008;
    /**
     * -1009 has no message constant of its own, and getDescription gives it the same text as
     * -1008.
     */
    public static final int errCodeCAPS_1009 = -1009;
    public static final int errCodeCAPS_1010 = -1010;
    public static final int errCodeCAPS_1011 = -1011;
    public static final int errCodeCAPS_1012 = -1012;
    public static final int errCodeCAPS_1013 = -1013;
    public static final int errCodeCAPS_1014 = -1014;
    public static final int errCodeCAPS_1015 = -1015;
    public static final int errCodeCAPS_1016 = -1016;


    /**
     * Returns the message for a code and never returns null, since every branch yields a constant
     * or a concatenation. Switch cases must be compile-time constants, so these fields must stay
     * static final with literal values. Each value must also be distinct, or the class will not
     * compile.
     */
    public static String getDescription(int errCode) {
        switch (errCode) {
            case errCode_ServiceNotBound:
                return strErrCode_ServiceNotBound;
            case errCode_CAPSNotReady:
                return strErrCode_CAPSNotReady;
            case errCode_CAPSNotConfig:
                return strErrCode_CAPSNotConfig;
            case errCode_InputDataErr:
                return strErrCode_InputDataErr;
            // Code -102 is named ApiNotInit, but it returns the text held in
            // strErrCode_TradeNotInit, which is the payment application initialization message.
            case errCode_ApiNotInit:
                return strErrCode_TradeNotInit;
            case errCode_IsRunning:
                return strErrCode_IsRunning;
            case errCode_Default:
                return strErrCode_Default;
            case errCode_BlockOperation:
                return strErrCode_BlockOperation;
            case errCode_Ok:
                return strErrCode_Ok;
            case errCode_BankNotSupport:
                return strErrCode_BankNotSupport;
            // The field name carries a doubled prefix, strErrCode_errCode_, and it is referenced
            // here exactly as declared.
            case errCode_PermissionsReject:
                return strErrCode_errCode_PermissionsReject;
            case errCode_OutputDataErr:
                return strErrCode_OutputDataErr;
            case errCode_FatalErrorCAPS:
                return strErrCode_FatalErrorCAPS;
            case errCodeCAPS_1001:
                return strErrCodeCAPS_1001;
            case errCodeCAPS_1002:
                return strErrCodeCAPS_1002;
            case errCodeCAPS_1003:
                return strErrCodeCAPS_1003;
            case errCodeCAPS_1004:
                return strErrCodeCAPS_1004;
            case errCodeCAPS_1005:
                return strErrCodeCAPS_1005;
            case errCodeCAPS_1006:
                return strErrCodeCAPS_1006;
            case errCodeCAPS_1007:
                return strErrCodeCAPS_1007;
            // Falls through, so both -1008 and -1009 return the message stored for 1008.
            case errCodeCAPS_1008:
            case errCodeCAPS_1009:
                return strErrCodeCAPS_1008;
            case errCodeCAPS_1010:
                return strErrCodeCAPS_1010;
            case errCodeCAPS_1011:
                return strErrCodeCAPS_1011;
            case errCodeCAPS_1012:
                return strErrCodeCAPS_1012;
            case errCodeCAPS_1013:
                return strErrCodeCAPS_1013;
            case errCodeCAPS_1014:
                return strErrCodeCAPS_1014;
            case errCodeCAPS_1015:
                return strErrCodeCAPS_1015;
            case errCodeCAPS_1016:
                return strErrCodeCAPS_1016;
            // Any unlisted code, including a positive one, produces a fixed prefix followed by the
            // number with no space between them. For example, 5 gives "Неизвестная ошибка:5" and
            // -1017 gives "Неизвестная ошибка:-1017".
            default:
                return "Неизвестная ошибка:" + errCode;
        }
    }
}
