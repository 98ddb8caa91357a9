/*
 * Holds a bucket string, an endpoint string and a nested AuthBean of three strings plus an int
 * expiration. All are set and read through plain accessors with no checks.
 */
package com.zalrolio.common.bean;

public class OSSkeyInfo {

    /**
     * The field is spelled Auth while its accessors are getAuth and setAuth. Tools that map by
     * field see the name Auth; tools that map by bean accessor see auth.
     */
    private AuthBean Auth;
    private String bucket;
    private String endpoint;

    public AuthBean getAuth() {
        return Auth;
    }

    public String getBucket() {
        return bucket;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setAuth(AuthBean Auth) {
        this.Auth = Auth;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    /**
     * Each string here is null until set, and nothing in this class validates or hides the values.
     */
    public static class AuthBean {

        private String access_key_id;
        private String access_key_secret;
        /**
         * int, so an unset expiration reads as 0; the code attaches no unit or range to it.
         */
        private int expiration;
        private String security_token;

        public String getAccess_key_id() {
            return access_key_id;
        }

        public String getAccess_key_secret() {
            return access_key_secret;
        }

        public int getExpiration() {
            return expiration;
        }

        public String getSecurity_token() {
            return security_token;
        }

        public void setAccess_key_id(String access_key_id) {
            this.access_key_id = access_key_id;
        }

        public void setAccess_key_secret(String access_key_secret) {
            this.access_key_secret = access_key_secret;
        }

        public void setExpiration(int expiration) {
            this.expiration = expiration;
        }

        public void setSecurity_token(String security_token) {
            this.security_token = security_token;
        }
    }
}
