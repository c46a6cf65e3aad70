/*
 * Non-instantiable class: its only member is a private constructor.
 */
package com.elvivan.start;

public final class AppComponentHolder {
    private AppComponentHolder() {
    }
}
