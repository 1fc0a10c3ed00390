/*
 * Declares an empty class, Constants, with no members or behavior.
 */
package com.elrazo.bosszy.presentation.b

class Constants
