/*
 * Maps an ISO currency code to a fixed, preformatted price string, which PremiumPackageFragment
 * shows as the description under the fetched bundle price.
 */
package unnamed;

/**
 * Class provide premium price/currency methods
 */
public abstract class CurrencyPrices {

    /**
     * Returns subscription cost by currency.
     *
     * @param currency current currency
     * @return price that is assigned to that currency
     */
    public static String getPriceForCurrency(final PremiumPageListener pageListener, String currency) {
        String price;

        // Matching is exact and case-sensitive, so "usd" falls to the default, and a null currency
        // makes the String switch throw NullPointerException.
        switch (currency) {
            case "EUR":
                price = "€59.99";
                break;
            case "JPY":
                price = "¥5,990";
                break;
            case "MXN":
                price = "MXN850.00";
                break;
            case "SEK":
                price = "SEK649.00";
                break;
            case "NZD":
                price = "NZ$99.99";
                break;
            case "RUB":
                price = "\u0440\u0443\u04312,990.00";
                break;
            case "CAD":
                price = "CA$77.99";
                break;
            case "GBP":
                price = "£49.99";
                break;
            case "DKK":
                price = "DKK509.00";
                break;
            case "PLN":
                price = "zł199.00";
                break;
            case "NOK":
                price = "NOK649.00";
                break;
            case "USD":
                // Example: "USD" returns "$59.99" and "GBP" returns "£49.99"; each string already
                // carries its symbol or code prefix, so no locale formatting is applied here.
                price = "$59.99";
                break;
            case "ZAR":
                price = "R759.00";
                break;
            case "BRL":
                price = "R$59.00";
                break;
            case "CHF":
                price = "CHF59.90";
                break;
            case "AUD":
                price = "AU$87.99";
                break;
            // A code that is not listed, such as "INR", yields an empty string, so the result is
            // never null.
            default:
                price = "";
                break;
        }
        return price;
    }
}
