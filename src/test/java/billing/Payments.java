package billing;

/**
 * Test code only: makes the payment stand-in answer paid, or unpaid again.
 */
public class Payments {
	public static void setPaid(boolean paid) {
		PaymentService.paid = paid;
	}
}
