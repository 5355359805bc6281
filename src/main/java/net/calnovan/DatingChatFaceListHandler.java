package net.calnovan;

import net.welvelix.parser.DatingChatFaceListParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class DatingChatFaceListHandler extends DatingChatFaceListParser{

	final IqPacketRouter router;
	
	DatingChatFaceListHandler(IqPacketRouter router){
		this.router = router;
	}
}
