/*
 * Subclass of ChatScene2 that adds only a detailed toString; ChatSceneListParser creates its list
 * items as this type while typing them as ChatScene2.
 */
package net.dalrira;

public class ChatScene extends ChatScene2 {

	@Override
	public String toString() {
		// Reads the inherited fields directly and again through their getters, then appends
		// getClass, hashCode and super.toString, so a rename or visibility change in ChatScene2's
		// fields breaks this method at compile time.
		return "ChatScene [itemId=" + itemId + ", fileid=" + fileid
				+ ", scenceName=" + scenceName + ", largeFileid=" + largeFileid
				+ ", musicFileid=" + musicFileid + ", scencePiece="
				+ scencePiece + ", purchased=" + purchased + ", isSelected="
				+ isSelected + ", desc=" + desc + ", smallRectPic="
				+ smallRectPic + ", pricetype=" + pricetype + ", identity="
				+ identity + ", dynamic=" + dynamic + ", largeRes=" + largeRes
				+ ", smallRes=" + smallRes + ", isSelected()=" + isSelected()
				+ ", getItemId()=" + getItemId() + ", getFileid()="
				+ getFileid() + ", getScenceName()=" + getScenceName()
				+ ", getLargeFileid()=" + getLargeFileid()
				+ ", getMusicFileid()=" + getMusicFileid()
				+ ", getScencePiece()=" + getScencePiece()
				+ ", getPurchased()=" + getPurchased() + ", getDesc()="
				+ getDesc() + ", getSmallRectPic()=" + getSmallRectPic()
				+ ", getPricetype()=" + getPricetype() + ", getIdentity()="
				+ getIdentity() + ", getDynamic()=" + getDynamic()
				+ ", getLargeRes()=" + getLargeRes() + ", getSmallRes()="
				+ getSmallRes() + ", getClass()=" + getClass() + ", hashCode()="
				+ hashCode() + ", toString()=" + super.toString() + "]";
	}

}
