/*
 * Holds a total amount and four numbered amounts as boxed Longs, with plain getters and setters
 * and no checks.
 */
package com.linecorp.domain;

public class Balance {
	private Long TOTAMT; // 総合金額
	/**
	 * Unset fields stay null, so unboxing a getter's result into a long throws
	 * NullPointerException.
	 */
	private Long CHRG1AMT;
	private Long CHRG2AMT;
	private Long CHRG3AMT;
	private Long CHRG4AMT;
	
	public Long getTOTAMT() {
		return TOTAMT;
	}
	public void setTOTAMT(Long tOTAMT) {
		TOTAMT = tOTAMT;
	}
	public Long getCHRG1AMT() {
		return CHRG1AMT;
	}
	public void setCHRG1AMT(Long cHRG1AMT) {
		CHRG1AMT = cHRG1AMT;
	}
	public Long getCHRG2AMT() {
		return CHRG2AMT;
	}
	public void setCHRG2AMT(Long cHRG2AMT) {
		CHRG2AMT = cHRG2AMT;
	}
	public Long getCHRG3AMT() {
		return CHRG3AMT;
	}
	public void setCHRG3AMT(Long cHRG3AMT) {
		CHRG3AMT = cHRG3AMT;
	}
	public Long getCHRG4AMT() {
		return CHRG4AMT;
	}
	public void setCHRG4AMT(Long cHRG4AMT) {
		CHRG4AMT = cHRG4AMT;
	}
}
