/*
 * View model for editing one line of the current check: it takes the shared item entity and check
 * mode from the application model and exposes the item's sum and its name with marks as LiveData.
 * Price, quantity, discount and marking-code edits change that entity in place. They are written
 * to the database only by save. On creation it loads every stored check item into goodsList, which
 * the scan handler uses to reject marking codes already held by another line. Scanning runs in
 * order: scanQR picks a target slot in scannedDataType, then onScanData fills mark1 or mark2 and
 * resets the slot. Deleting first registers a fiscal correction, and only its success removes the
 * row and updates the check header totals.
 */
package by.calrimex.titan.kassa.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.db.kassa.CheckHeaderEntity
import by.calrimex.titan.kassa.db.kassa.CheckItemEntity
import by.calrimex.titan.kassa.db.retail.DiscountEntity
import by.calrimex.titan.kassa.db.retail.GoodsEntity
import by.calrimex.titan.kassa.domain.FiscalManager
import by.calrimex.titan.kassa.extensions.isItMarkCode
import by.calrimex.titan.kassa.extensions.removeFirstGS
import by.calrimex.titan.kassa.extensions.roundMoney
import com.journeyapps.barcodescanner.BarcodeResult
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CheckItemScreenModel : AbstractModelWithScanner() {

  val checkMode = TitanApplication.instance.applicationModel.currentCheckMode

  /**
   * Shared entity from the application model; every edit below changes this object directly rather
   * than a copy held by this class.
   */
  val item = TitanApplication.instance.applicationModel.checkItemEntity

  /**
   * Starts from the item's current sum; only updateQuantity and updatePrice refresh it, so a
   * discount change does not update it.
   */
  private val _sum = MutableLiveData<BigDecimal>(item.sum())
  val sum: LiveData<BigDecimal> = _sum

  private val _name = MutableLiveData("")
  val name: LiveData<String> = _name

  /**
   * Empty until the init coroutine finishes, so a scan made before then skips the duplicate-code
   * check. It is read once and not reloaded after later edits.
   */
  var goodsList : List<CheckItemEntity> = listOf()

  init {
    createName()

    // The load runs on the IO dispatcher; a null DAO or null result leaves goodsList empty.
    TitanApplication.instance.launch() {

      withContext(Dispatchers.IO) {
        TitanApplication.instance.db.checkItemsDao()?.let { checkItemEntityDao ->
          checkItemEntityDao.getAll()?.let { currentGoodsList ->
            goodsList = currentGoodsList
          }
        }
      }
    }
  }

  fun createName() {
    _name.postValue(item.nameWithMarks())
  }

  /**
   * Scan target: 1 writes mark1, 2 writes mark2, 0 means no scan is expected. With 0, onScanData
   * matches no branch, only resets the value and hides the message dialog.
   */
  var scannedDataType = 0

  fun delete() {

    TitanApplication.instance.launch {

      // Counts every stored check item. A null DAO or a null list both yield 0, which lets
      // deletion proceed.
      val goodsCount = withContext(Dispatchers.IO) {
        TitanApplication.instance.db.checkItemsDao()?.let { checkItemsDao ->
          checkItemsDao.getAll()?.size?:0
        }?:0
      }

      // A check must keep at least one item, so deleting the only one is refused and the user is
      // pointed to cancelling the check.
      if (goodsCount==1) {
        TitanApplication.instance.applicationModel.showMessageDialog("Невозможно удалить последний товар из чека. Воспользуйтесь отменой чека.")
        return@launch
      }

      TitanApplication.instance.applicationModel.showLoadingDialog("Регистрация коррекции")

      val requestJSON = org.json.JSONObject()

      // The correction amount sent to the fiscal side is the item's full total after discount.
      requestJSON.put("correction_sum",item.total())
      FiscalManager.sendRequest(
        "correction",
        requestJSON,
        handlers = object :
          FiscalManager.FiscalManagerHandlers {
          override fun onSuccess(
            request: org.json.JSONObject,
            response: org.json.JSONObject
          ) {

            TitanApplication.instance.launch {

              // The row is deleted only after the fiscal correction succeeds, so a failed request
              // leaves the check unchanged.
              withContext(Dispatchers.IO) {
                TitanApplication.instance.db.checkItemsDao()?.delete(item)
              }

              // Read-modify-write of a header counter; if no row exists under this key, a new
              // entity is created and starts from its default value.
              val correctionsCount = withContext(Dispatchers.IO) {
                TitanApplication.instance.db.checkHeaderDao()?.get(
                  "corrections_count"
                )
              } ?:
              CheckHeaderEntity("corrections_count")

              correctionsCount.valueInt +=1

              withContext(Dispatchers.IO) {
                TitanApplication.instance.db.checkHeaderDao()?.set(correctionsCount)
              }

              val correctionSums = withContext(Dispatchers.IO) {
                TitanApplication.instance.db.checkHeaderDao()?.get(
                  "corrections_sum"
                )
              } ?:
              CheckHeaderEntity("corrections_sum")

              // Sums are kept as integer hundredths: a total of 12.35 adds 1235. toInt drops any
              // fraction left after scaling, so 12.345 adds 1234.
              correctionSums.valueInt += item.total().multiply(BigDecimal(100)).toInt()

              withContext(Dispatchers.IO) {
                TitanApplication.instance.db.checkHeaderDao()?.set(correctionSums)
              }

              TitanApplication.instance.applicationModel.hideLoadingDialog()

              TitanApplication.instance.backToPreviousScreen()

            }

          }

          // On error the item stays in the check. The user only sees the error text with an OK
          // button that closes the dialog.
          override fun onError(error: String) {
            TitanApplication.instance.applicationModel.hideLoadingDialog()

            TitanApplication.instance.applicationModel.showMessageDialog(error, "ОК", object :
              ApplicationModel.MessageDialogHandlers {
              override fun onClickMessageDialogButton() {

                TitanApplication.instance.applicationModel.hideMessageDialog()

              }
            })

          }
        }
      )
    }
  }

  fun save() {

    // BigDecimal comparison ignores scale, so any total below zero, such as -0.01, is rejected
    // before anything is stored.
    if (item.total() < BigDecimal.ZERO.roundMoney()) {

      TitanApplication.instance.applicationModel.showMessageDialog(
        "Итоговая сумма не может быть отрицательной!" +
            "\n" +
            "Вероятно, скидка превышает стоимость товара.", handlers = object : ApplicationModel.MessageDialogHandlers {
          override fun onClickMessageDialogButton() {
            TitanApplication.instance.applicationModel.hideMessageDialog()
          }
        })

      return
    }

    // The update finishes on the IO dispatcher before navigation, so the previous screen reads the
    // saved row.
    TitanApplication.instance.launch {
      withContext(Dispatchers.IO) {
        TitanApplication.instance.db.checkItemsDao()?.update(item)
      }
      TitanApplication.instance.backToPreviousScreen()
    }
  }

  /**
   * Uses setValue, so it must run on the main thread; inputQuantity's dialog callback calls it
   * there.
   */
  fun updateQuantity(value: BigDecimal) {
    item.updateQuantity(value)

    _sum.value = item.sum()
  }

  fun updatePrice(value: BigDecimal) {
    item.updatePrice(value)

    _sum.value = item.sum()
  }

  var discounts: List<DiscountEntity> = emptyList()
  private val _isSelectDiscountDialogVisible = MutableLiveData(false)
  val isSelectDiscountDialogVisible: LiveData<Boolean> = _isSelectDiscountDialogVisible

  /**
   * The dialog opens only when at least one discount exists; otherwise nothing visible happens.
   */
  fun selectDiscount() {

    TitanApplication.instance.launch {

      discounts = withContext(Dispatchers.IO) {
        TitanApplication.instance.db.discountDao()?.getAll() ?:
          emptyList()
      }

      if (discounts.isNotEmpty()) {
        _isSelectDiscountDialogVisible.setValue(true)
      }

    }
  }

  /**
   * A null choice clears the discount: empty label, rate 0, type 0.
   */
  fun onDiscountSelected(discount: DiscountEntity?) {
    item.itemDiscountLabel = discount?.name ?: ""
    item.itemDiscount = discount?.rate ?: 0
    item.itemDiscountType = discount?.type ?: 0

    _isSelectDiscountDialogVisible.value = false
  }

  fun onDiscountDialogDismiss() {
    _isSelectDiscountDialogVisible.value = false
  }

  lateinit var discountItem: DiscountEntity

  /**
   * Handles both Bluetooth scans and camera results passed in from scanQR.
   */
  override fun onScanData(data: String?) {

    // Null input returns at once without resetting scannedDataType, so the pending slot stays
    // active.
    val dataCleared = (data ?: return).removeFirstGS()

    when (scannedDataType) {

      1 -> {
        // A non-marking code is ignored and the slot stays set, so the next scan still targets
        // mark1.
        if (!dataCleared.isItMarkCode()) return
        if (dataCleared==item.mark2) {
          TitanApplication.instance.applicationModel.showMessageDialog(
            "Код маркировки уже отсканирован", handlers = object :
              ApplicationModel.MessageDialogHandlers {
              override fun onClickMessageDialogButton() {
                TitanApplication.instance.applicationModel.hideMessageDialog()
              }
            })
          return
        }
        // A match on the row with this item's own idx is skipped. That is the stored copy of this
        // same item, so re-scanning its existing code is not treated as a duplicate of another
        // line.
        for (goods in goodsList) {
          if (goods.mark1==dataCleared||goods.mark2==dataCleared) {
            if (goods.idx==item.idx) {
              continue
            }
            TitanApplication.instance.applicationModel.showMessageDialog("Код маркировки уже отсканирован", handlers = object :
              ApplicationModel.MessageDialogHandlers {
              override fun onClickMessageDialogButton() {
                TitanApplication.instance.applicationModel.hideMessageDialog()
              }
            })
            return
          }
        }
        item.mark1 = dataCleared
        createName()
      }

      2 -> {
        if (!dataCleared.isItMarkCode()) return
        if (dataCleared==item.mark1) {
          TitanApplication.instance.applicationModel.showMessageDialog(
            "Код маркировки уже отсканирован", handlers = object :
              ApplicationModel.MessageDialogHandlers {
              override fun onClickMessageDialogButton() {
                TitanApplication.instance.applicationModel.hideMessageDialog()
              }
            })
          return
        }
        for (goods in goodsList) {
          if (goods.mark1==dataCleared||goods.mark2==dataCleared) {
            if (goods.idx==item.idx) {
              continue
            }
            TitanApplication.instance.applicationModel.showMessageDialog("Код маркировки уже отсканирован", handlers = object :
              ApplicationModel.MessageDialogHandlers {
              override fun onClickMessageDialogButton() {
                TitanApplication.instance.applicationModel.hideMessageDialog()
              }
            })
            return
          }
        }
        item.mark2 = dataCleared
        createName()
      }

    }

    // Reached only after a code is stored, or when no slot was pending. It closes the scan prompt
    // and ends the scan.
    scannedDataType = 0
    TitanApplication.instance.applicationModel.hideMessageDialog()
  }

  fun onPressScanner() {

    // Items with markType 0 take no marking codes, so the button does nothing.
    if (item.markType==0) {
      return
    }

    if (item.mark1.isNotEmpty() && item.mark2.isNotEmpty()) {
      TitanApplication.instance.applicationModel.showMessageDialog("Коды маркировки уже отсканированы", handlers = object : ApplicationModel.MessageDialogHandlers {
        override fun onClickMessageDialogButton() {
          TitanApplication.instance.applicationModel.hideMessageDialog()
        }
      })
      return
    }

    else {
      scanQR()
    }

  }

  fun scanQR() {

    if (item.markType==0) {
      return
    }

    // markType 1 needs a single code, so scanning stops once mark1 is filled.
    if (item.markType==1 && item.mark1.isNotEmpty()) {
      return
    }

    // markType 3 takes two codes and stops once both are present.
    if (item.markType==3 && item.mark1.isNotEmpty() && item.mark2.isNotEmpty()) {
      return
    }

    // Both marks already present: nothing left to scan
    scannedDataType = if (item.mark1.isEmpty()) 1 else if (item.mark2.isEmpty()) 2
    else return

    // The second prompt inserts an extra word so the user knows a second code is expected.
    val message = ("Отсканируйте " + (if (scannedDataType==1) "" else "ВТОРОЙ ") + "код маркировки товара")

    // With a Bluetooth scanner the prompt only offers cancel. Cancelling resets scannedDataType,
    // so a later scan is ignored.
    if (TitanApplication.instance.applicationSettings.useBtScanner) {

      TitanApplication.instance.applicationModel.showMessageDialog(
        message,
        "Отмена",
        object : ApplicationModel.MessageDialogHandlers {
          override fun onClickMessageDialogButton() {
            scannedDataType = 0
            TitanApplication.instance.applicationModel.hideMessageDialog()
          }
        }
      )
    }

    else {

      TitanApplication.instance.applicationModel.showCameraScannerDialog(
        object : ApplicationModel.CameraScannerDialogHandler {
          // Non-marking text returns false and is not passed on. Empty text returns true without
          // calling onScanData.
          override fun onScanData(result: BarcodeResult): Boolean {

            if (result.text.isNotEmpty()) {
              if (!result.text.isItMarkCode()) {
                return false
              }

              this@CheckItemScreenModel.onScanData(result.text)
            }
            return true
          }
        },
        message)
    }

  }

  /**
   * Copies the item's current rate and type into discountItem and opens the same dialog flag as
   * selectDiscount, without loading the discount list.
   */
  fun setDiscount() {

    discountItem = DiscountEntity(
      item.itemDiscount,
      item.itemDiscountType
    )

    _isSelectDiscountDialogVisible.setValue(true)
  }

  fun addToDatabase() {

    TitanApplication.instance.launch {
      withContext(Dispatchers.IO) {
        // Stores a goods entity built from the edited item on the IO dispatcher. Navigation and
        // dialogs are left unchanged.
        TitanApplication.instance.db.goodsDao()?.save(GoodsEntity(item))
      }
    }

  }

  /**
   * The price limit is passed only when the maxPrice setting is positive; otherwise null is
   * passed.
   */
  fun inputPriceAndQuantity() {
    TitanApplication.instance.applicationModel.showInputMoneyDialog("Введите цену товара или услуги",
      item.price(), object : ApplicationModel.InputDigitDialogHandlers {

        override fun onOk(value: BigDecimal) {
          // A zero or negative price shows a message and does not move on to the quantity step.
          if (value<=BigDecimal.ZERO) {
            TitanApplication.instance.applicationModel.showMessageDialog("Цена должна быть больше нуля")
            return
          }
          inputQuantity(value)
        }

        override fun onCancel() {
          TitanApplication.instance.applicationModel.hideInputDigitDialog()
        }

      },
      false,
      if (TitanApplication.instance.applicationSettings.maxPrice > BigDecimal.ZERO) TitanApplication.instance.applicationSettings.maxPrice
      else null
      )
  }

  /**
   * The entered price is applied only after the quantity is confirmed, so cancelling the quantity
   * dialog discards the new price.
   */
  fun inputQuantity(price: BigDecimal = item.price()) {
    TitanApplication.instance.applicationModel.showInputQuantityDialog("Введите количество",
      item.quantity(), object : ApplicationModel.InputDigitDialogHandlers {

        override fun onOk(value: BigDecimal) {
          // A zero or negative quantity is ignored and the dialog stays open, since
          // hideInputDigitDialog is not called.
          if (value<=BigDecimal.ZERO) {
            return
          }
          updatePrice(price)
          updateQuantity(value)
          TitanApplication.instance.applicationModel.hideInputDigitDialog()
        }

        override fun onCancel() {
          TitanApplication.instance.applicationModel.hideInputDigitDialog()
        }

      },
      false)
  }
}
