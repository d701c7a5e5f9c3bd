/*
 * An empty package-private class with no fields, methods or behaviour.
 */
package com.pelvano.bs.exception;

class ExceptionHandler$1 {}
