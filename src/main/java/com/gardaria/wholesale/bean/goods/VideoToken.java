/*
 * Holds a RequestId and a nested CredentialsBean of four strings, and moves both through Parcels.
 * The only constructors shown take a Parcel and are protected, and CREATOR calls them. The outer
 * writeToParcel writes RequestId and then the credentials with their class name, and
 * CredentialsBean writes its four strings in the order its constructor reads them.
 */
package com.gardaria.wholesale.bean.goods;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoToken implements Parcelable {
    String RequestId;
    CredentialsBean Credentials;

    /**
     * Reads RequestId first and then the credentials, which must match the order of writeToParcel
     * below; CREATOR feeds its Parcel into this constructor.
     */
    protected VideoToken(Parcel in) {
        RequestId = in.readString();
        // The CredentialsBean class loader resolves the class name that writeParcelable stored,
        // and a null credentials object comes back as null.
        Credentials = in.readParcelable(CredentialsBean.class.getClassLoader());
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public CredentialsBean getCredentials() {
        return Credentials;
    }

    public void setCredentials(CredentialsBean credentials) {
        Credentials = credentials;
    }

    /**
     * A static nested class, so it can be parcelled and created without an outer VideoToken
     * instance.
     */
    public static class CredentialsBean implements Parcelable {
        private String AccessKeySecret;
        private String AccessKeyId;
        /**
         * Kept as the string received, and nothing here parses it or checks it against the current
         * time.
         */
        private String Expiration;
        private String SecurityToken;

        /**
         * Reads the four strings in the exact order writeToParcel writes them: AccessKeySecret,
         * AccessKeyId, Expiration, SecurityToken.
         */
        protected CredentialsBean(Parcel in) {
            AccessKeySecret = in.readString();
            AccessKeyId = in.readString();
            Expiration = in.readString();
            SecurityToken = in.readString();
        }

        public String getAccessKeySecret() {
            return AccessKeySecret;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            AccessKeySecret = accessKeySecret;
        }

        public String getAccessKeyId() {
            return AccessKeyId;
        }

        public void setAccessKeyId(String accessKeyId) {
            AccessKeyId = accessKeyId;
        }

        public String getExpiration() {
            return Expiration;
        }

        public void setExpiration(String expiration) {
            Expiration = expiration;
        }

        public String getSecurityToken() {
            return SecurityToken;
        }

        public void setSecurityToken(String securityToken) {
            SecurityToken = securityToken;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.AccessKeySecret);
            dest.writeString(this.AccessKeyId);
            dest.writeString(this.Expiration);
            dest.writeString(this.SecurityToken);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CredentialsBean> CREATOR = new Creator<CredentialsBean>() {
            @Override
            public CredentialsBean createFromParcel(Parcel source) {
                return new CredentialsBean(source);
            }

            @Override
            public CredentialsBean[] newArray(int size) {
                return new CredentialsBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.RequestId);
        dest.writeParcelable(this.Credentials, flags);
    }

    public static final Creator<VideoToken> CREATOR = new Creator<VideoToken>() {
        @Override
        public VideoToken createFromParcel(Parcel source) {
            return new VideoToken(source);
        }

        @Override
        public VideoToken[] newArray(int size) {
            return new VideoToken[size];
        }
    };
}
