/*
 * A PlazaExitParser subclass that only stores the given IqPacketRouter.
 */
package net.calnovan;

import net.welvelix.parser.PlazaExitParser;

class PlazaExitHandler extends PlazaExitParser{

	final IqPacketRouter router;
	
	PlazaExitHandler(IqPacketRouter router){
		this.router = router;
	}
}
