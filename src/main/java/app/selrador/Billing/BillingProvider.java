/*
 * Lets a caller reach the BillingManager held by the implementing object.
 */
package app.selrador.Billing;

public interface BillingProvider {

  BillingManager getBillingManager();
}
