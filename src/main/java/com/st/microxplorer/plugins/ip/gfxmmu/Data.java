/*
 * Holds one row of the LUT table: the line rank, its first and last pixel, the derived pixel
 * count, an enable flag, the first and last block, and the block offset. ModeleTable keeps these
 * objects in its vector, writes the derived fields whenever the pixel values change, and reads
 * them back one column at a time.
 */
package com.st.microxplorer.plugins.ip.gfxmmu;

public class Data  {
	
	private int rank; 
	private int firstPix; 
	private int lastPix;
	private int total;
	private int enable;
	private int firstBlock; 
	private int lastBlock; 
	private int blockOffset; 
	
	
	
	public Data() {
		super();
	}
	
	public Data(int rank, int firstPix, int lastPix, int total, int enable,
			    int firstBlock, int lastBlock, int blockOffset) {
		super();
		this.rank = rank;
		this.firstPix = firstPix;
		this.lastPix = lastPix;
		this.total = total;
		this.enable = enable;
		this.firstBlock = firstBlock;
		this.lastBlock = lastBlock;
		this.blockOffset = blockOffset;
	}
	
	public int getRank() {
		return rank;
	}
	
	public void setRank(int rank) {
		this.rank = rank;
	}
	
	public int getFirstPix() {
		return firstPix;
	}
	
	public void setFirstPix(int firstPix) {
		this.firstPix = firstPix;
	}

	public int getLastPix() {
		return lastPix;
	}
	
	public void setLastPix(int lastPix) {
		this.lastPix = lastPix;
	}
	
	public int getTotal() {
		return total;
	}
	
	public void setTotal(int total) {
		this.total = total;
	}
	
	public int getEnable() {
		return enable;
	}
	
	public void setEnable(int enable) {
		this.enable = enable;
	}
	public int getFirstBlock() {
		return firstBlock;
	}
	
	public void setFirstBlock(int firstBlock) {
		this.firstBlock = firstBlock;
	}
	
	public int getLastBlock() {
		return lastBlock;
	}
	
	public void setLastBlock(int lastBlock) {
		this.lastBlock = lastBlock;
	}
	
	public int getBlockOffset() {
		return blockOffset;
	}
	
	public void setBlockOffset(int blockOffset) {
		this.blockOffset = blockOffset;
	}
	
	@Override
	public Data clone() {
		return new Data(this.getRank(), this.getFirstPix(), this
				.getLastPix(), this.getTotal(), this.getEnable(), this
				.getFirstBlock(), this.getLastBlock(), this.getBlockOffset());
	}
	
	/**
	 * A row counts as empty only when both pixel bounds are 0; fields such as enable or total are
	 * not checked.
	 */
	public boolean isEmptyData() {
		if (firstPix == 0 && lastPix == 0)
			return true;
		return false;
		
	}
}
