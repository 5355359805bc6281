/*
 * DatingChatFaceListParser subclass holding the IqPacketRouter it was created with.
 */
package net.calnovan;

import net.welvelix.parser.DatingChatFaceListParser;

class FaceListHandler extends DatingChatFaceListParser{

	final IqPacketRouter router;
	
	FaceListHandler(IqPacketRouter router){
		this.router = router;
	}
}
