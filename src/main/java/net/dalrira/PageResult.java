/*
 * Carries a record list with its metadata: times, status, level, icon, name, type, rank, count,
 * order number and page size. It can travel by Java serialization or as an Android Parcel.
 * writeToParcel writes all fifteen fields in one fixed order, and CREATOR reads them back in that
 * same order, so the two must change together.
 */
package net.dalrira;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Parcelable as well: EnableProtectActivity reads a list of them with getParcelableArrayListExtra.
 */
public class PageResult implements Serializable, Parcelable {

	private long updateTime;
	private ArrayList records;
	private long startTime;
	private int status;
	private long endTime;
	private String description;
	private int level;
	private String icon;
	private String name;
	private int type;
	private int rank;
	private int count;
	private String orderNo;
	private int pageSize;
	private String id;

	public PageResult() {
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	public ArrayList getRecords() {
		return records;
	}

	public void setRecords(ArrayList records) {
		this.records = records;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	/**
	 * Answers with orderNo; the id field is assigned only by createFromParcel.
	 */
	public String getId() {
		return orderNo;
	}

	@Override
	public int describeContents() {
		// 0 means the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Each write pairs with the read in the same position in createFromParcel: longs with
		// readLong, ints with readInt and strings with readString. Adding a field on one side only
		// would shift every later value, so that an int could be read where a string was written.
		out.writeLong(updateTime);
		// records goes through Java serialization inside the parcel, so the list and each element
		// must be Serializable or the write fails. A null list is written and comes back as null.
		out.writeSerializable(records);
		out.writeLong(startTime);
		out.writeInt(status);
		out.writeLong(endTime);
		// writeString accepts null, and readString returns it as null.
		out.writeString(description);
		out.writeInt(level);
		out.writeString(icon);
		out.writeString(name);
		out.writeInt(type);
		out.writeInt(rank);
		out.writeInt(count);
		out.writeString(orderNo);
		out.writeInt(pageSize);
		out.writeString(id);
	}

	/**
	 * Android finds this static field by the name CREATOR to rebuild instances; without it,
	 * reading a PageResult from a parcel fails.
	 */
	public static final Parcelable.Creator<PageResult> CREATOR = new Parcelable.Creator<PageResult>() {
		@Override
		public PageResult createFromParcel(Parcel in) {
			// Fields are assigned directly because no constructor takes them and id has no setter.
			PageResult result = new PageResult();
			result.updateTime = in.readLong();
			// The cast expects the ArrayList that writeToParcel wrote; any other serialized type
			// would throw ClassCastException.
			result.records = (ArrayList) in.readSerializable();
			result.startTime = in.readLong();
			result.status = in.readInt();
			result.endTime = in.readLong();
			result.description = in.readString();
			result.level = in.readInt();
			result.icon = in.readString();
			result.name = in.readString();
			result.type = in.readInt();
			result.rank = in.readInt();
			result.count = in.readInt();
			result.orderNo = in.readString();
			result.pageSize = in.readInt();
			result.id = in.readString();
			return result;
		}

		@Override
		public PageResult[] newArray(int size) {
			// Sizes an array for the platform; each slot starts null.
			return new PageResult[size];
		}
	};
}
