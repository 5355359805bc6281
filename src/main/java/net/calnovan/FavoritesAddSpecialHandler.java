/*
 * AddSpecialParser subclass that stores the IqPacketRouter given at construction, set once.
 */
package net.calnovan;

import net.welvelix.parser.AddSpecialParser;

class FavoritesAddSpecialHandler extends AddSpecialParser{

	final IqPacketRouter router;
	
	FavoritesAddSpecialHandler(IqPacketRouter router){
		this.router = router;
	}
}
