// Stands in for Google UMP's FormError (never raised: no form is needed).
package com.google.android.ump;

public final class FormError {
}
