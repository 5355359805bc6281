package net.calnovan;

import net.welvelix.parser.PickQuicklyFreeCountParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class PickQuicklyFreeCountHandler extends PickQuicklyFreeCountParser{

	final IqPacketRouter router;
	
	PickQuicklyFreeCountHandler(IqPacketRouter router){
		this.router = router;
	}
}
