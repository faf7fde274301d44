/*
 * Builds an OkHttpClient whose TLS layer accepts any server certificate chain and any hostname,
 * with 20-second connect and read timeouts. One X509TrustManager with empty check methods
 * initialises an SSLContext, and its socket factory plus that same manager go to the builder; the
 * hostname verifier returns true for every host. Setup failures are rethrown as RuntimeException,
 * so null is never returned despite the nullable type.
 */
package com.gardaria.wholesale.utils.glide

import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient

/**
 * 生成不校验证书和主机名的OkHttpClient
 */
object UnsafeOkHttpClient {
    fun getUnsafeOkHttpClient(): OkHttpClient? {
        try {
            val trustAllCerts = arrayOf<TrustManager>(object : X509TrustManager {
                override fun getAcceptedIssuers(): Array<X509Certificate> {
                    return arrayOf()
                }

                override fun checkClientTrusted(chain: Array<X509Certificate>?, authType: String?) {

                }

                override fun checkServerTrusted(chain: Array<X509Certificate>?, authType: String?) {

                }
            })
            val sslContext = SSLContext.getInstance("SSL")
            sslContext.init(null, trustAllCerts, SecureRandom())
            val sslSocketFactory = sslContext.socketFactory
            val builder = OkHttpClient.Builder()
            builder.sslSocketFactory(sslSocketFactory, trustAllCerts[0] as X509TrustManager)
            builder.hostnameVerifier(HostnameVerifier { hostname, session -> true })
            builder.connectTimeout(20, TimeUnit.SECONDS)
            builder.readTimeout(20, TimeUnit.SECONDS)
            return builder.build()
        } catch (e: Exception) {
            throw RuntimeException(e)
        }

    }
}
