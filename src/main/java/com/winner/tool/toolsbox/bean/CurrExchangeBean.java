/*
 * Holds the exchange rate list read from hui.json.
 */
package com.winner.tool.toolsbox.bean;

import java.util.List;

/**
 * Exchange rates as hui.json holds them.
 */
public class CurrExchangeBean {
    /**
     * It has no setter, so values arrive in the fields by JSON key name.
     */
    private List<ExchangeBean> exchange;

    public List<ExchangeBean> getExchange() {
        return exchange;
    }

    public static class ExchangeBean {
        private String name;
        private String code;
        /**
         * The rate is kept as text and shown unchanged.
         */
        private String rate;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getRate() {
            return rate;
        }
    }
}
