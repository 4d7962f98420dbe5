/*
 * Builds the JSON body of a PlaceOrder request from the PlaceOrderData held in AppSession and
 * wraps it as {"PlaceOrder": header}. createPlaceOrderPrimaryHeader fills the delivery and contact
 * fields, the address, an optional credit card and a masterOrder. For a non-master order it calls
 * createPlaceOrderProxyHeader, which uses the mutually recursive setData and setJsonData to group
 * the prescriptions by MRN into one sub-order each. Each required value passes through a
 * checkForMissingParameter overload, which records its key in AppSession when the value is empty.
 * The working lists and a once-per-build analytics flag live in static fields, so two builds
 * running at once would share them.
 */
package org.kp.tpmg.ttg.model.placeOrderModel;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import je.AppConstants;
import je.AppSession;

import le.AnalyticsManager;

import n8.JsonArray;
import n8.JsonObject;

import org.kp.tpmg.ttg.model.RxRefillUserData;
import org.kp.tpmg.ttg.model.placeOrderModel.PlaceOrderResponseModel.CreditCardHolderName;
import org.kp.tpmg.ttg.views.pharmacylocator.model.PharmacyLocatorObj;

import ue.AppLogger;
import util.StringUtils2;

/**
 * PlaceOrderHeaderData creates the PlaceOrder api header request post data
 *
 */
public class PlaceOrderHeaderData {
	/**
	 * Rebuilt by setJsonData for each MRN group and holds the rx entries of the sub-order being
	 * assembled.
	 */
	static JsonArray rxNumberSubOrderList = new JsonArray();
	/**
	 * Collects the sub-orders of a non-master order. Each createPlaceOrderProxyHeader call
	 * replaces it, and each MRN group then appends one entry.
	 */
	private static JsonArray rxProxySubOrderList = new JsonArray();
	/**
	 * Assigned after the whole PlaceOrder header has been built without an exception, and set
	 * to null when the build throws.
	 */
	private static JsonObject jsonHeadrData;
	/**
	 * Prescriptions still waiting to be grouped. Each setJsonData pass removes its group, and the
	 * recursion stops when none are left.
	 */
	private static List<RxNumber> rxListData;
	/**
	 * Keeps the pharmacy-id analytics event to at most one firing between resets. The reset
	 * happens at the start of createPlaceOrderPrimaryHeader.
	 */
	private static boolean isFireBaseEventTriggered = false;

	/**
	 * Returns value unchanged so the call can sit inside put, and records key in AppSession's
	 * missing fields when value is null or empty. Exceptions from the session are logged and
	 * swallowed, so they do not interrupt the header build.
	 */
	private static String checkForMissingParameter(final String key, final String value) {
		try {
			if (StringUtils2.isNullOrEmpty(value)) {
				AppSession.getInstance().addMissingField(key);
			}
		} catch (Exception e) {
			AppLogger.logError("Exception in checkForMissingParameter String " + e.getMessage());
		}

		return value;
	}

	/**
	 * A null array throws inside the try and is only logged, not recorded as missing.
	 */
	private static void checkForMissingParameter(final String key, final JsonArray value) {
		try {
			if (StringUtils2.isNullOrEmpty(value.toString())) {
				AppSession.getInstance().addMissingField(key);
			}
		} catch (Exception e) {
			AppLogger.logError("Exception in checkForMissingParameter JsonArray " + e.getMessage());
		}
	}

	/**
	 * As with the array overload, a null object is only logged, not recorded as missing.
	 */
	private static void checkForMissingParameter(final String key, final JsonObject value) {
		try {
			if (StringUtils2.isNullOrEmpty(value.toString())) {
				AppSession.getInstance().addMissingField(key);
			}
		} catch (Exception e) {
			AppLogger.logError("Exception in checkForMissingParameter jsonObject " + e.getMessage());
		}
	}

	/**
	 * Records key only when number, areaCode and extension are all empty, so one filled part is
	 * enough. If reading any part throws, the key is recorded as missing rather than logged.
	 */
	private static void checkForMissingPhoneParameter(final String key, final JsonObject value) {
		try {
			String number = value.get("number").toString();
			String areaCode = value.get("areaCode").toString();
			String extension = value.get("extension").toString();

			if (StringUtils2.isNullOrEmpty(number) && StringUtils2.isNullOrEmpty(areaCode) && StringUtils2.isNullOrEmpty(extension)) {
				AppSession.getInstance().addMissingField(key);
			}
		}catch (Exception e) {
			AppSession.getInstance().addMissingField(key);
		}
	}


	/*
	 * createPlaceOrderPrimaryHeader creates PlaceOrder header request data.
	 */
	public static JsonObject createPlaceOrderPrimaryHeader(final Context context, final String stringTotalPrice) {

		// Reset here so that the pharmacy-id event can fire once for this build, from the master
		// loop or from the first sub-order.
		isFireBaseEventTriggered = false;

		// A null PlaceOrderData throws on the first getter, and the method then returns null.
		PlaceOrderData placeOrderData = AppSession.getInstance().getPlaceOrderData();

		JsonObject primaryheader = new JsonObject();
		JsonObject jsonObjectMaster = new JsonObject();
		JsonObject jsonObjectAddress = new JsonObject();

		try {

			primaryheader.put("deliveryMethod", checkForMissingParameter("deliveryMethod", placeOrderData.getDeliveryMethod()));
			primaryheader.put("emailAddress", checkForMissingParameter("emailAddress", placeOrderData.getEmailAddress()));
			primaryheader.put("region", checkForMissingParameter("region", placeOrderData.getRegion()));
			primaryheader.put("sourceApplication", checkForMissingParameter("sourceApplication", placeOrderData.getSourceApplication()));
			primaryheader.put("regionalHost", checkForMissingParameter("regionalHost", placeOrderData.getRegionalHost()));

			// The full address is sent only when a credit card was added. Otherwise the address
			// holds just an empty addressId, which is recorded as missing.
			if (placeOrderData.isCreditCardAdded()) {
				jsonObjectAddress.put("state", checkForMissingParameter("state", placeOrderData.getMasterOrder().getAddress().getState()));
				jsonObjectAddress.put("label", checkForMissingParameter("label", placeOrderData.getMasterOrder().getAddress().getLabel()));
				jsonObjectAddress.put("addressType", checkForMissingParameter("addressType", placeOrderData.getMasterOrder().getAddress().getAddressType()));
				jsonObjectAddress.put("careOfLastName", placeOrderData.getMasterOrder().getAddress().getCareOfLastName());
				// prefferedIn is a Boolean sent as "1" or "0". A null value is sent as "" and
				// recorded as missing.
				if(placeOrderData.getMasterOrder().getAddress().getPrefferedIn()!=null){
					jsonObjectAddress.put("prefferedIn",placeOrderData.getMasterOrder().getAddress().getPrefferedIn()?"1":"0");
				}
				else{
					jsonObjectAddress.put("prefferedIn","");
					AppSession.getInstance().addMissingField("prefferedIn");
				}

				jsonObjectAddress.put("streetAddress1", checkForMissingParameter("streetAddress1", placeOrderData.getMasterOrder().getAddress().getStreetAddress1()));
				jsonObjectAddress.put("addressId", checkForMissingParameter("addressId", placeOrderData.getMasterOrder().getAddress().getLabel()));
				jsonObjectAddress.put("careOfFirstName", placeOrderData.getMasterOrder().getAddress().getCareOfFirstName());
				jsonObjectAddress.put("city", checkForMissingParameter("city", placeOrderData.getMasterOrder().getAddress().getCity()));
				// Keeps only the first five characters, so "94612-1234" becomes "94612". A zip
				// shorter than five characters throws, and the whole method returns null.
				jsonObjectAddress.put("zipCode", checkForMissingParameter("zipCode", placeOrderData.getMasterOrder().getAddress().getZipCode().substring(0, 5)));
				jsonObjectAddress.put("sourceSystem", checkForMissingParameter("sourceSystem", placeOrderData.getMasterOrder().getAddress().getSourceSystem()));
				jsonObjectAddress.put("careOfMiddleName", placeOrderData.getMasterOrder().getAddress().getCareOfMiddleName());
				// singleUse is always sent empty, so it is recorded as missing whenever this
				// branch runs.
				jsonObjectAddress.put("singleUse", checkForMissingParameter("singleUse", ""));

			} else {
				jsonObjectAddress.put("addressId", checkForMissingParameter("addressId", ""));
			}

			JsonObject jsonObjectFinalAddress = new JsonObject();
			jsonObjectFinalAddress.put("address", jsonObjectAddress);
			checkForMissingParameter("address",jsonObjectFinalAddress);

			JsonArray jsonArrayRxNumber = new JsonArray();
			// The loop runs for master and proxy orders alike, so its missing-field checks apply
			// either way. Only a master order places the resulting array in masterOrder.
			List<RxNumber> rxnumber = placeOrderData.getMasterOrder().getRxNumbers();

			AppLogger.logDebug("" + placeOrderData.isMaster());

			for (int i = 0; i < rxnumber.size(); i++) {
				JsonObject jsonObjectRxnumber = new JsonObject();
				jsonObjectRxnumber.put("rxName", rxnumber.get(i).getRxName());
				jsonObjectRxnumber.put("source", rxnumber.get(i).getSource());
				jsonObjectRxnumber.put("costSource", rxnumber.get(i).getCostSource());
				jsonObjectRxnumber.put("pharmacyId", checkForMissingParameter("pharmacyId", rxnumber.get(i).getPharmacyId()));
				jsonObjectRxnumber.put("dispenseLocationCode", rxnumber.get(i).getDispenseLocationCode());
				jsonObjectRxnumber.put("mailable", rxnumber.get(i).getMailable());
				jsonObjectRxnumber.put("firstFill", rxnumber.get(i).getFirstFill());
				jsonObjectRxnumber.put("consumerResponseCode", rxnumber.get(i).getConsumerResponseCode());
				jsonObjectRxnumber.put("rxNumber", checkForMissingParameter("rxNumber", rxnumber.get(i).getRxNumber()));
				jsonObjectRxnumber.put("responseCode", checkForMissingParameter("responseCode", rxnumber.get(i).getResponseCode()));
				jsonObjectRxnumber.put("nhinId", checkForMissingParameter("nhinId", rxnumber.get(i).getNhinId()));
				jsonArrayRxNumber.add(jsonObjectRxnumber);
			}

			//fire event if the pharmacy id is missing
			if(!AppSession.getInstance().isFirebaseEventSuppressed())
			logFireBaseEventForPharmacyId(context);

			// The card is attached only when one was added and the total is not "$0", compared
			// ignoring case. A total of "$12.50" attaches it, while "$0" leaves creditCard out.
			if (placeOrderData.isCreditCardAdded() && !stringTotalPrice.equalsIgnoreCase("$0")) {
				JsonObject jsonObjectCreditCard = new JsonObject();

				JsonObject cardHolderName = new JsonObject();
				CreditCardHolderName creditCardHolder = placeOrderData.getCreditCard().getCreditCard().getCardHolderName();
				cardHolderName.put("firstName", creditCardHolder.getFirstName());
				cardHolderName.put("lastName", creditCardHolder.getLastName());
				cardHolderName.put("nameSuffix", creditCardHolder.getNameSuffix());
				cardHolderName.put("middleName", creditCardHolder.getMiddleName());

				CreditCardDetail creditCardDetail = placeOrderData.getCreditCard().getCreditCard();
				JsonObject creditCardDetails = new JsonObject();

				creditCardDetails.put("cardHolderName", cardHolderName);
				creditCardDetails.put("sequence", creditCardDetail.getSequence());
				creditCardDetails.put("expirationDate", creditCardDetail.getExpirationDate());
				creditCardDetails.put("lastFourDigits", creditCardDetail.getLastFourDigits());

				// The payment token is sent as pciToken only for a card that is not the default
				// one.
				if (!creditCardDetail.getIsDefaultCard()) {
				creditCardDetails.put("pciToken", creditCardDetail.getPaymentToken());
				}
				// The card type is upper-cased, so "visa" is sent as "VISA".
				creditCardDetails.put("type", creditCardDetail.getType().toUpperCase());
				creditCardDetails.put("usage", AppConstants.USAGE_TYPE);

				jsonObjectCreditCard.put("CreditCard", creditCardDetails);

				primaryheader.put("creditCard", jsonObjectCreditCard);

			}

			JsonObject jsonObjectMemberName = new JsonObject();
			// The member name comes from the first refill user. An empty user list throws, and the
			// method returns null.
			RxRefillUserData rxUser = (RxRefillUserData) AppSession.getInstance().getRxRefillUsers().get(0);

			jsonObjectMemberName.put("firstName", checkForMissingParameter("firstName", rxUser.getUserName()));
			jsonObjectMemberName.put("middleName", "");
			jsonObjectMemberName.put("lastName", checkForMissingParameter("lastName", rxUser.getUserLastName()));
			// A master order carries its own prescriptions and MRN, with an empty subOrders array.
			// Otherwise masterOrder gets empty rxNumbers and an empty MRN, and the prescriptions
			// go into per-MRN sub-orders.
			if (placeOrderData.isMaster()) {
				primaryheader.put("subOrders", new JsonArray());
				jsonObjectMaster.put("rxNumbers", jsonArrayRxNumber);
				checkForMissingParameter("rxNumbers",jsonArrayRxNumber);
				String mrn = placeOrderData.getMasterOrder().getMrn();
				jsonObjectMaster.put("mrn", mrn);
			} else {
				JsonArray emptyJsonArray = new JsonArray();
				jsonObjectMaster.put("rxNumbers", emptyJsonArray);
				checkForMissingParameter("rxNumbers",emptyJsonArray);
				jsonObjectMaster.put("mrn", "");
				primaryheader.put("subOrders", createPlaceOrderProxyHeader(context));
			}
			jsonObjectMaster.put("memberName", jsonObjectMemberName);
			checkForMissingParameter("memberName",jsonObjectMemberName);
			jsonObjectMaster.put("address", jsonObjectAddress);

			JsonObject jsonObjectHomePhone = new JsonObject();
			// The parts of all three phones share the keys number, areaCode and extension. The
			// per-phone check after each block records homePhone, businessPhone or cellPhone only
			// when all three of its parts are empty.
			jsonObjectHomePhone.put("number", checkForMissingParameter("number", placeOrderData.getMasterOrder().getHomePhone().getNumber()));
			jsonObjectHomePhone.put("areaCode", checkForMissingParameter("areaCode",placeOrderData.getMasterOrder().getHomePhone().getAreaCode()));
			jsonObjectHomePhone.put("extension", checkForMissingParameter("extension",placeOrderData.getMasterOrder().getHomePhone().getExtension()));

			jsonObjectMaster.put("homePhone", jsonObjectHomePhone);
			checkForMissingPhoneParameter("homePhone",jsonObjectHomePhone);

			JsonObject jsonObjectBusinessPhone = new JsonObject();
			jsonObjectBusinessPhone.put("number", checkForMissingParameter("number" , placeOrderData.getMasterOrder().getBusinessPhone().getNumber()));
			jsonObjectBusinessPhone.put("areaCode", checkForMissingParameter("areaCode" , placeOrderData.getMasterOrder().getBusinessPhone().getAreaCode()));
			jsonObjectBusinessPhone.put("extension", checkForMissingParameter("extension" ,placeOrderData.getMasterOrder().getBusinessPhone().getExtension()));

			jsonObjectMaster.put("businessPhone", jsonObjectBusinessPhone);
			checkForMissingPhoneParameter("businessPhone",jsonObjectBusinessPhone);

			JsonObject jsonObjectCellPhone = new JsonObject();
			jsonObjectCellPhone.put("number", checkForMissingParameter("number" , placeOrderData.getMasterOrder().getCellPhone().getNumber()));
			jsonObjectCellPhone.put("areaCode", checkForMissingParameter("areaCode" , placeOrderData.getMasterOrder().getCellPhone().getAreaCode()));
			jsonObjectCellPhone.put("extension", checkForMissingParameter("extension" ,placeOrderData.getMasterOrder().getCellPhone().getExtension()));

			jsonObjectMaster.put("cellPhone", jsonObjectCellPhone);
			checkForMissingPhoneParameter("cellPhone",jsonObjectCellPhone);

			primaryheader.put("masterOrder", jsonObjectMaster);
			checkForMissingParameter("masterOrder",jsonObjectMaster);


			// Assigned only after every step has succeeded, so a failure part way through never
			// returns a half-built header.
			jsonHeadrData = new JsonObject();
			jsonHeadrData.put("PlaceOrder", primaryheader);

		} catch (Exception e) {
			// Any exception, including a missing nested object, makes the method return null, so
			// callers must handle null.
			jsonHeadrData = null;
			AppLogger.logFailure(e.getMessage());
		}
		return jsonHeadrData;
	}

	/*
	 * createPlaceOrderProxyHeader creates subOrder body for PlaceOrder request.
	 */
	public static JsonArray createPlaceOrderProxyHeader(final Context context) {

		// setData removes entries from rxListData as it groups them.
		rxListData = AppSession.getInstance().getPlaceOrderData().getMasterOrder().getRxNumbers();
		// A fresh array on each call keeps sub-orders from an earlier build out of this one.
		rxProxySubOrderList = new JsonArray();
		// setData recurses until rxListData is empty. With MRNs [A, B, A, C] it yields three
		// sub-orders in order of first appearance: A with two entries, then B, then C.
		setData(context);

		return rxProxySubOrderList;
	}
	/*
	* logFireBaseEventForPharmacyId fires an event once if the selected pharmacy has a missing PharmacyId
	*/
	private static void logFireBaseEventForPharmacyId(Context context){

		// Later calls in the same build return at once.
		if(isFireBaseEventTriggered){return;}
		isFireBaseEventTriggered = true;
		final String MISSING_PHARMACY_ID_DEPT_ID = "departmentId";
		PharmacyLocatorObj pharmaObj =  AppSession.getInstance().getPharmacyLocatorObj();
		// The event depends on the pharmacy chosen in AppSession, not on the rx entries. A missing
		// department id is reported as "NA".
		if(pharmaObj!=null && StringUtils2.isNullOrEmpty(pharmaObj.getPharmacyId())){
			Bundle bundle = new Bundle();
			bundle.putString(MISSING_PHARMACY_ID_DEPT_ID,!StringUtils2.isNullOrEmpty(pharmaObj.getDeptId())? pharmaObj.getDeptId():"NA");
			AnalyticsManager.getInstance().trackEvent(context, "placeorder_missing_pharmacyid_pickup", bundle);
		}
	}
/*
 * setData collects the RxNumbers sharing the first MRN and adds them to the Proxy request.
 */

	private static void setData(Context context) {
		// An empty rxListData leaves rx empty, which ends the recursion without adding a
		// sub-order.
		List<RxNumber> rx = new ArrayList<>();
		for (int i = 0; i < rxListData.size(); i++) {
			String getFirstMrnNo = rxListData.get(0).getMrn();
			// MRNs match ignoring case, so "a1" and "A1" fall into one group. A null MRN on any
			// entry throws.
			if (rxListData.get(i).getMrn().equalsIgnoreCase(getFirstMrnNo)) {
				rx.add(rxListData.get(i));
			}
		}
		if(rx.size()>0)
		setJsonData(context, rx);
	}

	/*
	 * setJsonData creates Json Object containing RxNumbers
	 */
	private static void setJsonData(Context context, List<RxNumber> rx) {
		// A new array for each group. The previous array already sits inside its proxy request, so
		// it is not altered.
		rxNumberSubOrderList = new JsonArray();

		for (int i = 0; i < rx.size(); i++) {
			JsonObject jsonObjectRxNumber = new JsonObject();
			jsonObjectRxNumber.put("rxName", rx.get(i).getRxName());
			jsonObjectRxNumber.put("source", rx.get(i).getSource());
			jsonObjectRxNumber.put("costSource", rx.get(i).getCostSource());
			jsonObjectRxNumber.put("pharmacyId", checkForMissingParameter("pharmacyId", rx.get(i).getPharmacyId()));
			jsonObjectRxNumber.put("dispenseLocationCode", rx.get(i).getDispenseLocationCode());
			jsonObjectRxNumber.put("mailable", rx.get(i).getMailable());
			jsonObjectRxNumber.put("firstFill", rx.get(i).getFirstFill());
			jsonObjectRxNumber.put("consumerResponseCode", rx.get(i).getConsumerResponseCode());
			jsonObjectRxNumber.put("rxNumber", checkForMissingParameter("rxNumber", rx.get(i).getRxNumber()));
			jsonObjectRxNumber.put("responseCode", checkForMissingParameter("responseCode", rx.get(i).getResponseCode()));
			jsonObjectRxNumber.put("nhinId", checkForMissingParameter("nhinId", rx.get(i).getNhinId()));
			rxNumberSubOrderList.add(jsonObjectRxNumber);
		}
		//fire event if the pharmacy id is missing
		if(!AppSession.getInstance().isFirebaseEventSuppressed()){
		     logFireBaseEventForPharmacyId(context);
		}

		JsonObject jsonObjectMemberName;
		List<Integer> rem = new ArrayList<>();
		// The indices of the matches collected in rem are removed below.
		for (int i = 0; i < rxListData.size(); i++) {
			if (rxListData.get(i).getMrn().equalsIgnoreCase(rx.get(0).getMrn())) {
				rem.add(i);
			}
		}
		// drop the processed entries from the list
		for (int i = rem.size() - 1; i >= 0; i--) {
			// Removing from the highest index down keeps the lower indices valid. With rem [0, 2],
			// index 2 goes first and then 0. The int cast selects remove by index rather than
			// remove by object.
			rxListData.remove((int) rem.get(i));
		}

		jsonObjectMemberName = new JsonObject();
		// The sub-order's member name comes from the group's first entry, unlike the master order,
		// which uses the first refill user.
		jsonObjectMemberName.put("firstName", checkForMissingParameter("firstName" , rx.get(0).getMemberFirstName()));
		jsonObjectMemberName.put("middleName", "");
		jsonObjectMemberName.put("lastName", checkForMissingParameter("lastName" , rx.get(0).getMemberLastName()));


		JsonObject jsonObjectProxyRequest = new JsonObject();
		jsonObjectProxyRequest.put("rxNumbers", rxNumberSubOrderList);
		checkForMissingParameter("rxNumbers",rxNumberSubOrderList);
		jsonObjectProxyRequest.put("memberName", jsonObjectMemberName);
		checkForMissingParameter("memberName",jsonObjectMemberName);
		// The group's MRN, checked and then sent as the sub-order's mrn.
		jsonObjectProxyRequest.put("mrn", checkForMissingParameter("mrn", rx.get(0).getMrn()));

		rxProxySubOrderList.add(jsonObjectProxyRequest);


		// Recurses on the entries left, one level per distinct MRN. The call returns once setData
		// finds no entries.
		setData(context);

	}
}
