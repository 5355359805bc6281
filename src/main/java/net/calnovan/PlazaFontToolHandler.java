/*
 * A PlazaFontToolParser subclass whose sole addition is the stored IqPacketRouter.
 */
package net.calnovan;

import net.welvelix.parser.PlazaFontToolParser;

class PlazaFontToolHandler extends PlazaFontToolParser{

	final IqPacketRouter router;
	
	PlazaFontToolHandler(IqPacketRouter router){
		this.router = router;
	}
}
