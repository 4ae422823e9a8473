package ru.valvaza.capsapi.paymentservice;

/**
 * Enumeration of settings events.
 *
 * <p>Перечисление событий настроек</p>
 *
 */
public enum eSettingEvent {
    /**
     * Passed to eventCurrentSetting. Entries before SERVICE_NOT_FOUND name setup steps;
     * SERVICE_NOT_FOUND and later entries name failures.
     */
    CHECK_PERMISSIONS,
    CHECK_VERSION_SERVICE,
    INSTALL_SERVICE,
    BINDING_SERVICE,
    START_SERVICE,
    UPDATE_CONFIGURATION,
    SERVICE_NOT_FOUND,         /// Платежная служба не обнаружена
    PERMISSION_DENIED,         /// Отсутствует разрешение
    ERROR_INIT_VENDOR_API,     /// не удалось инициализировать Vendor API
    ERROR_UPD_DIR_NOT_FOUND,   /// не удается найти директорию обновления APK
    ERROR_COPY_APK,            /// не удается скопировать APK
    ERROR_INSTALL_SERVICE,     /// ошибка установки платежной службы
    ERROR_START_SERVICE,       /// ошибка запуска платежной службы
}
