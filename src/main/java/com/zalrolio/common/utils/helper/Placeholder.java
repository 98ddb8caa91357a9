/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.zalrolio.common.utils.helper;

class Placeholder {
}
