/*
 * Declares an empty package-private class with no fields or methods.
 */
package org.kp.tpmg.ttg.model.placeOrderModel;

class SubOrderList {
}
