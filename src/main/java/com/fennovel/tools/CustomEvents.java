/*
 * Holds string names for events and the keys of the parameters sent with them, plus a timestamp
 * helper. Every member is static, so callers use the class without creating an instance.
 */
package com.fennovel.tools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CustomEvents {
    //Event names
  public static final String MEDICINE_ORDER_EVENT = "MedicineOrder";
  public static final String PAYMENT_CODE = "PaymentCode";
  public static final String SHIPPING_CODE = "ShippingCode";
  public static final String CURRENCY = "currency";
  public static final String START_PAYMENT = "StartPayment";
  public static final String SELECT_ADDRESS_EVENT = "Selectaddress";
  public static final String SELECT_PAYMENT_EVENT = "Selectpayment";
  public static final String SELECT_SHIPPING_EVENT = "Selectshipping";
  public static final String PRESCRIPTION_FORM = "PrescriptionForm";
  public static final String INVOICE_EVENT = "Invoice";
  public static final String PRESCRIPTION_REQUEST = "PrescriptionRequest";
  public static final String VIC_REQUEST = "VICRequest";
  public static final String RECIEVE_PN = "RecievePN";
  public static final String OPEN_PN = "OpenPN";
  public static final String PRODUCT_ERROR = "ProductError";

  //Event keys
  public static final String CUSTOMER_ID = "CustomerID";
  public static final String ADDRESS_ID = "AddressID";

  public static final String MESSAGE_ID = "MessageID";

  public static final String DATE_TIME = "DateCreated";
  public static final String APP_INDEX = "AppIndex";
  public static final String LINK = "Link";
  /**
   * These two key values use lowercase snake case, unlike the other keys, so match them exactly
   * where events are read.
   */
  public static final String CATEGORY_NAME = "item_category";
  public static final String PRODUCT_NAME = "item_name";
  public static final String PRODUCT_ID = "ProductID";
  public static final String ORDER_ID = "OrderID";
  public static final String TOTAL_PRICE = "TotalPrice";

  /**
   * Returns the current moment in the device's default time zone as year-month-day
   * hours:minutes:seconds on a 24-hour clock, always 19 characters long.
   */
  public static String getDateTime() {
    // Locale.ENGLISH keeps the digits ASCII whatever the device language. Creating a new formatter
    // on each call means no SimpleDateFormat, which is not thread-safe, is shared between threads.
    SimpleDateFormat dateFormat = new SimpleDateFormat(
        "yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    return dateFormat.format(new Date());
  }
}
