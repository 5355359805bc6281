/*
 * PickQuicklyFreeCountParser subclass that holds the IqPacketRouter it was constructed with.
 */
package net.calnovan;

import net.welvelix.parser.PickQuicklyFreeCountParser;

class ChanceRemainHandler extends PickQuicklyFreeCountParser{

	final IqPacketRouter router;
	
	ChanceRemainHandler(IqPacketRouter router){
		this.router = router;
	}
}
