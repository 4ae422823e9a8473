/*
 * Runs the shift-opening screen: it collects a cashier, an address, the retail details and an
 * opening cash sum, then sends an "open_shift" fiscal request. Starting values come from
 * application settings in WITHOUT_DIFFERENTIAL_ACCOUNTING mode; otherwise they come from the cash
 * server record and its default cashier, both loaded on IO. On success, openShift clears the
 * journal, saves the choices to settings, may open the card payment day, and then calls
 * afterOpenShift. afterOpenShift either deposits the sum or moves to the shift screen. Dialog
 * visibility is exposed as LiveData flags that the screen observes.
 */
package by.calrimex.titan.kassa.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.db.retail.CashDocumetEntity
import by.calrimex.titan.kassa.db.retail.CashServerEntity
import by.calrimex.titan.kassa.db.retail.UserEntity
import by.calrimex.titan.kassa.domain.ApplicationMode
import by.calrimex.titan.kassa.domain.CashServer
import by.calrimex.titan.kassa.domain.FiscalManager
import by.calrimex.titan.kassa.domain.payments.PaymentService
import by.calrimex.titan.kassa.extensions.roundMoney
import by.calrimex.titan.kassa.ui.screens.Screens

import java.math.BigDecimal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

class ShiftOpenScreenModel : AbstractModel() {

	private val _cashier = MutableLiveData("")
	val cashier: LiveData<String> = _cashier

	/**
	 * Kept in step with the cashier name by updateCashier. openShift needs both of them to be
	 * non-empty.
	 */
	var cashierId: String=""

	private val _address = MutableLiveData("")
	val address: LiveData<String> = _address

	private val _retailName = MutableLiveData("")
	val retailName: LiveData<String> = _retailName

	private val _workingHours = MutableLiveData("")
	val workingHours: LiveData<String> = _workingHours

	/**
	 * Set to false only when the cash server record names a cashier who is found in the users
	 * table. In settings mode, or when that lookup fails, it stays true.
	 */
	var cashierEnabled=true

	init {
		// Settings mode fills the address and cashier synchronously from stored settings. Retail
		// name and working hours stay empty.
		if(TitanApplication.getInstance().applicationSettings.applicationMode == ApplicationMode.WITHOUT_DIFFERENTIAL_ACCOUNTING) {
			_address.postValue(TitanApplication.getInstance().applicationSettings.address)
			updateCashier(UserEntity(
				TitanApplication.getInstance().applicationSettings.cashierId,
				name = TitanApplication.getInstance().applicationSettings.cashier
			))
		}else {
			// The lookup runs on the application scope, and its results arrive later through
			// postValue. The screen can first show empty fields.
			TitanApplication.getInstance().launch {
				val cashServer: CashServerEntity? = withContext(Dispatchers.IO) {
					TitanApplication.getInstance().db.cashServerDao()?.findById(CashServer.getCashServerId())
				}
				if (cashServer == null) {
					// With no cash server record, the cashier is cleared and the other fields stay
					// empty, so openShift stops at the missing-cashier message.
					updateCashier(null)
					return@launch
				}else{
					cashierId = cashServer.cashierId
					_address.postValue(cashServer.address)
					_retailName.postValue(cashServer.retailName)
					// A stored value made of exactly two double-quote characters counts as empty.
					// For example, "\"\"" becomes "" while "9-18" is kept as it is.
					_workingHours.postValue(if(cashServer.workingHours=="\"\"") "" else cashServer.workingHours)

					val defCashier:UserEntity? = withContext(Dispatchers.IO) {
						TitanApplication.getInstance().db.usersDao()?.findById(cashierId)
					}
					// If the default cashier is not found, cashierId keeps the server's id but the
					// name stays empty, and openShift still rejects it.
					if(defCashier!=null) {
						cashierEnabled = false
						updateCashier(defCashier)
					}
				}
			}
		}
	}
	/**
	 * A null user resets both the name and the id to "". A non-null user sets both from that user.
	 */
	private fun updateCashier(user: UserEntity?){
		if(user!=null) {
			_cashier.postValue(user.name)
			cashierId = user.id
		}else{
			_cashier.postValue("")
			cashierId = ""
		}
	}

	/**
	 * Filled by selectCashier for the dialog list. In settings mode it is not reloaded and keeps
	 * its last contents, which start out empty.
	 */
	var cashiers: List<UserEntity> = listOf()
	fun selectCashier(){
		if(TitanApplication.getInstance().applicationSettings.applicationMode==ApplicationMode.WITHOUT_DIFFERENTIAL_ACCOUNTING) {
			_isSelectCashierDialogVisible.postValue(true)
		}
		else {
			TitanApplication.getInstance().launch {

				cashiers = withContext(Dispatchers.IO) {
					TitanApplication.getInstance().db.usersDao()?.getAll() ?: listOf()
				}

				// The dialog opens only when at least one user is returned. An empty table or a
				// missing DAO leaves it closed without any message.
				if (cashiers.isNotEmpty()) {
					_isSelectCashierDialogVisible.postValue(true)
				}
			}
		}
	}

	private val _isSelectCashierDialogVisible = MutableLiveData(false)
	val isSelectCashierDialogVisible:LiveData<Boolean> = _isSelectCashierDialogVisible

	fun onCashierSelected(item: UserEntity) {
		updateCashier(item)
		// Assigns the value directly instead of posting it, so this must be called on the main
		// thread.
		_isSelectCashierDialogVisible.value=false
	}

	fun onCashierDialogDismiss() {
		_isSelectCashierDialogVisible.value=false
	}

	private val _isAddressDialogVisible = MutableLiveData(false)
	val isAddressDialogVisible:LiveData<Boolean> = _isAddressDialogVisible

	fun editAddress() {
		_isAddressDialogVisible.value=true
	}

	fun onAddressSelected(value: String) {
		// The typed address replaces the loaded one. It is trimmed only when it is saved to
		// settings after a fiscal success.
		_address.value = value
		_isAddressDialogVisible.value=false
	}

	fun onAddressDialogDismiss() {
		_isAddressDialogVisible.value=false
	}

	/**
	 * Starts at a rounded zero, so afterOpenShift skips the deposit unless editSum has stored a
	 * positive amount.
	 */
	private val _sum = MutableLiveData(roundMoney(BigDecimal(0)))
	val sum:LiveData<BigDecimal> = _sum

	fun editSum(){
		TitanApplication.getInstance().applicationModel.showInputMoneyDialog(
			"СУММА ВНЕСЕНИЯ",
			object : ApplicationModel.InputDigitDialogHandlers {
				override fun onOk(value: BigDecimal) {
					// The entered amount is rounded through roundMoney before it is stored and
					// shown.
					_sum.value = roundMoney(value)
					TitanApplication.getInstance().applicationModel.hideInputDigitDialog()
				}
				override fun onCancel() {
				}
			})
	}

	internal fun afterOpenShift() {
		// Only a strictly positive sum is deposited. For example, 0.00 goes straight to
		// SHIFT_SCREEN, while 50 calls deposit(50).
		if((sum.value ?: BigDecimal(0)) > BigDecimal(0)) {
			deposit(sum.value!!)
		}else{
			TitanApplication.getInstance().clearScreensStack()
			TitanApplication.getInstance().setNewScreen(Screens.SHIFT_SCREEN)
			TitanApplication.getInstance().applicationModel.hideLoadingDialog()
		}
	}

	fun openShift() {

		// The cashier is checked before the address. Each failure shows a message and returns
		// before the loading dialog appears.
		if (cashierId.isNullOrEmpty() || cashier.value.isNullOrEmpty()) {
			TitanApplication.getInstance().applicationModel.showMessageDialog(
				"Не выбран кассир",
				"ОК",
				object : ApplicationModel.MessageDialogHandlers {
					override fun onClickMessageDialogButton() {
						TitanApplication.getInstance().applicationModel.hideMessageDialog()
					}
				})
			return
		}
		if (address.value.isNullOrEmpty()) {
			TitanApplication.getInstance().applicationModel.showMessageDialog(
				"Не указан адрес",
				"ОК",
				object : ApplicationModel.MessageDialogHandlers {
					override fun onClickMessageDialogButton() {
						TitanApplication.getInstance().applicationModel.hideMessageDialog()
					}
				})
			return
		}

		TitanApplication.getInstance().applicationModel.showLoadingDialog("Открытие смены...")

		// object_info joins the two fields. For example, "Shop" and "9-18" give "Shop\n9-18", and
		// an empty retail name gives just "9-18". workingHours.value!! depends on that LiveData
		// starting as "".
		val openShiftRequest = JSONObject()
			.put("cashier", cashier.value)
			.put("object_address", address.value)
			.put("object_info",
				(if (retailName.value.isNullOrEmpty()) "" else retailName.value!! + "\n") + workingHours.value!!
			)

		FiscalManager.sendRequest("open_shift", openShiftRequest, handlers = object : FiscalManager.FiscalManagerHandlers {
			override fun onSuccess(request: JSONObject, response: JSONObject) {

				// The journal deletion is launched but not awaited, so the settings update and the
				// card step go ahead at once.
				TitanApplication.getInstance().launch {
					//Удаляем журнал для новой смены
					withContext(Dispatchers.IO) {
						TitanApplication.getInstance().db.journalDao()?.deleteAll()
					}
				}

				// Settings are written only after the fiscal success, so in settings mode the next
				// opening screen reads these values.
				TitanApplication.getInstance().applicationSettings.apply {
					cashier = this@ShiftOpenScreenModel.cashier.value!!
					cashierId = this@ShiftOpenScreenModel.cashierId
					address = this@ShiftOpenScreenModel.address.value?.trim()?.toString() ?: ""
				}

				// A card payment error does not block the shift. After the user dismisses the
				// message, afterOpenShift still runs.
				if(TitanApplication.getInstance().applicationModel.cardPaymentServiceEnabled()) {
					val cardPaymentService = TitanApplication.getInstance().applicationModel.cardPaymentService!!
					cardPaymentService.openDay(object :PaymentService.Callback{
						override fun onOperationSuccess(data: String, message: String) {
							afterOpenShift()
						}

						override fun onOperationError(error: String) {
							TitanApplication.getInstance().applicationModel.showMessageDialog(
								"Неудачная попытка открыть бизнес-день:\n"+error,
								"ОК",
								object : ApplicationModel.MessageDialogHandlers {
									override fun onClickMessageDialogButton() {
										TitanApplication.getInstance().applicationModel.hideMessageDialog()
										afterOpenShift()
									}
								})

						}

					})
				}else{
					afterOpenShift()
				}
			}

			// On a fiscal failure it hides the loading dialog and shows the error. Dismissing the
			// error sets SHIFT_SCREEN without clearing the screen stack.
			override fun onError(error: String) {
				TitanApplication.getInstance().applicationModel.hideLoadingDialog()
				TitanApplication.getInstance().applicationModel.showMessageDialog(
					error,
					"Ок",
					object : ApplicationModel.MessageDialogHandlers {
						override fun onClickMessageDialogButton() {
							TitanApplication.getInstance().applicationModel.hideMessageDialog()
							TitanApplication.getInstance().setNewScreen(Screens.SHIFT_SCREEN)
						}
					}
				)
			}
		})
	}

	/**
	 * Shows its own loading dialog and sends the sum as "sum". On success it journals the request
	 * and response and saves a deposit cash document, both before navigating.
	 */
	private fun deposit(sum: BigDecimal) {
		TitanApplication.getInstance().applicationModel.showLoadingDialog("Внесение денег...")

			val operationRequest = JSONObject()
				.put("sum", sum)
			FiscalManager.sendRequest("deposit", operationRequest, handlers = object : FiscalManager.FiscalManagerHandlers {
				override fun onSuccess(request: JSONObject, response: JSONObject) {

					TitanApplication.getInstance().saveToJournal(request, response)

					TitanApplication.getInstance().saveCashDocument(CashDocumetEntity.createDeposit(response,sum))

					TitanApplication.getInstance().clearScreensStack()
					TitanApplication.getInstance().setNewScreen(Screens.SHIFT_SCREEN)
					TitanApplication.getInstance().applicationModel.hideLoadingDialog()

				}

				// The shift is already open at this point, so dismissing the error leads to
				// SHIFT_SCREEN without clearing the stack.
				override fun onError(error: String) {
					TitanApplication.getInstance().applicationModel.hideLoadingDialog()
					TitanApplication.getInstance().applicationModel.showMessageDialog(
						error,
						"ОК",
						object : ApplicationModel.MessageDialogHandlers {
							override fun onClickMessageDialogButton() {
								TitanApplication.getInstance().applicationModel.hideMessageDialog()
								TitanApplication.getInstance().setNewScreen(Screens.SHIFT_SCREEN)
							}
						}
					)
				}
			})
		}

}
