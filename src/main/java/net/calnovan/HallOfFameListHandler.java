/*
 * HallOfFameParser subclass keeping the IqPacketRouter passed at construction.
 */
package net.calnovan;

import net.welvelix.parser.HallOfFameParser;

class HallOfFameListHandler extends HallOfFameParser{

	final IqPacketRouter router;
	
	HallOfFameListHandler(IqPacketRouter router){
		this.router = router;
	}
}
