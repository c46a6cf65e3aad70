/*
 * Produces 30 fake masked phone numbers, each a three-digit prefix from telFirst, four asterisks
 * and four digits, cycling through the prefixes from a random start.
 */
package com.elvivan.module.common.util

import java.util.Random

object PhoneNumberMasker {
    private val telFirst: Array<String> =
        "134,135,136,137,138,139,150,151,152,157,158,159,130,131,132,155,156,133,153".split(",")
            .toTypedArray()

    fun generateMaskedPhoneNumbers(): MutableList<String> {
        val random = Random()
        var num: Int = random.nextInt(telFirst.size - 1)
        val list: MutableList<String> = ArrayList()
        for (i in 0..29) {
            if (num >= telFirst.size) {
                num = 0
            }
            val first = telFirst[num]
            // A value from 10000+num to 29099+num always has five digits, and dropping the first
            // digit leaves four; for example, 10007 gives "0007".
            val second: String = (random.nextInt(19100) + 10000 + num).toString().substring(1)
            list.add("$first****$second")
            num++
        }
        return list
    }
}
