/*
 * SpecialAddParser subclass keeping the IqPacketRouter passed to its constructor, set once.
 */
package net.calnovan;

import net.welvelix.parser.SpecialAddParser;

class FavoritesDelSpecialHandler extends SpecialAddParser{

	final IqPacketRouter router;
	
	FavoritesDelSpecialHandler(IqPacketRouter router){
		this.router = router;
	}
}
