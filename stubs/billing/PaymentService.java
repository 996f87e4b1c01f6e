/*
 * Stand-in for the payment service that the VIP upgrade pays its order through (a billing
 * service, not to be had here). It always answers unpaid; only test code may set it to paid.
 */
package billing;

public class PaymentService {
	static boolean paid;

	/** Pays the order; true when the payment went through. */
	public static boolean pay(String orderId, String price) {
		return paid;
	}
}
