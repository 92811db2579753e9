package com.talvilia.localservice.util.service.encode

import java.security.MessageDigest

class SecretManager {
    companion object INSTANCE {
        /** One-way, deterministic encoding of a member's phone (SHA-256, hex), so encoded values match. */
        fun encode(phone: String): String =
            MessageDigest.getInstance("SHA-256").digest(phone.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
