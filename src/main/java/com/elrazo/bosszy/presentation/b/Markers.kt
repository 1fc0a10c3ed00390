/*
 * Declares Markers, an empty class that implements UpdateSignNumEvent without adding members.
 */
package com.elrazo.bosszy.presentation.b

import com.elrazo.bosszy.presentation.event.UpdateSignNumEvent

class Markers : UpdateSignNumEvent
