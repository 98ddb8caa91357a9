/*
 * Empty package-private class with no members or behavior.
 */
package com.zalrolio.common.utils.helper;

class NoopGroupHelper {
}
