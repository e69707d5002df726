/*
 * Shares one mutable record of the latest virtual currency result through a single static
 * instance: setters fill it and getters read it back. Each setter replaces a single field, so
 * until all are set the record can mix old and new values.
 */
package com.fyber.ane.objects;

/**
 * Latest virtual currency response, filled by the provider wrapper and read by
 * getVirtualCurrencyResponseVO.
 */
public class FYBVirtualCurrencyResponse {

    private static final FYBVirtualCurrencyResponse INSTANCE = new FYBVirtualCurrencyResponse();

    private String transactionID;
    private String currencyID;
    private String currencyName;
    /**
     * A primitive, so it reads 0.0 before any set.
     */
    private double deltaOfCoins;

    public static FYBVirtualCurrencyResponse getInstance() {
        return INSTANCE;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public String getCurrencyID() {
        return currencyID;
    }

    public void setCurrencyID(String currencyID) {
        this.currencyID = currencyID;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public double getDeltaOfCoins() {
        return deltaOfCoins;
    }

    public void setDeltaOfCoins(double deltaOfCoins) {
        this.deltaOfCoins = deltaOfCoins;
    }

    @Override
    public String toString() {
        // Renders all four fields, for example "transactionID=t1, currencyID=gold,
        // currencyName=gold, deltaOfCoins=0.0"; unset strings print as null.
        return "transactionID=" + transactionID + ", currencyID=" + currencyID + ", currencyName=" + currencyName
                + ", deltaOfCoins=" + deltaOfCoins;
    }
}
