/*
 * Reads up to 1024 rows of two integer columns from the workbook's "sheet1" into an Object grid
 * for the LUT table. All the work happens in the constructor: the top row fixes the start column,
 * then each row index from 0 to 1023 is read at that column and the next one. Missing rows,
 * missing cells and non-numeric cells are stored as 0, and numeric values are truncated to int.
 */
package com.st.microxplorer.plugins.ip.gfxmmu;

import java.io.FileInputStream;
import java.io.IOException;

import javax.swing.JOptionPane;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

 class ExcelImport {
	/**
	 * Stays null when the sheet is missing or the file cannot be opened or parsed, because the
	 * grid is allocated only after the sheet is found.
	 */
	private Object[][] body = null;
	private int lineNumber=0, columnNumber=0;
	ExcelImport(String path){
	try (FileInputStream file = new FileInputStream(path)) {
		//Create Workbook instance holding reference to the Excel file
        Workbook workbook = WorkbookFactory.create(file);
        int top,start=0;
        Sheet sheet= workbook.getSheet("sheet1");
        if(sheet!=null) {
        top=sheet.getFirstRowNum();
        lineNumber = sheet.getLastRowNum();
        
       Row line = sheet.getRow(top);
       // The start column comes from the top row's first cell and is applied to every row read. An
       // empty sheet has no top row: its rows are all read as missing.
       if(line!=null) {
       start= line.getFirstCellNum();
       
       columnNumber = line.getLastCellNum();
       }
        // The grid has 1025 rows, but the loop fills only indexes 0 to 1023, so the last row keeps
        // null entries.
        body = new Object[1025][2];
        for (int index = 0; index < 1024; index++) {
          Cell cellule;
          // Rows are read by absolute index from 0, not from the top row, so a sheet that starts
          // at row 3 still yields zeros in rows 0 to 2.
          line = sheet.getRow(index);
          for (int i = 0; i < 2; i++) {
        	if(line!=null) { 
	          cellule = line.getCell(start+i);
	          if (cellule != null)
	            switch (cellule.getCellType()) {
	            case Cell.CELL_TYPE_NUMERIC:
	              body[index][i] = (int) cellule.getNumericCellValue();
	              break;
	            default:
	              body[index][i] = 0;
	              break;
	            }
	          else{
	            body[index][i] = 0;
	          }
        	}
        	else    
			{body[index][i] = 0;}
        }
      }
        }else{
			JOptionPane.showMessageDialog(null, "No Sheet1 Found", "GFXMMU Excel import", JOptionPane.ERROR_MESSAGE);
        		}
      
	} catch (InvalidFormatException | IOException e) {
		e.printStackTrace();
	}
					
	}
	public Object[][] getBody() {
		return body;
	}
	public void setBody(Object[][] body) {
		this.body = body;
	}
	public int getLineNumber() {
		// getLastRowNum is zero-based; any value above 1025 is reported as 1024.
		if(lineNumber>1025)
			return 1024;
		return lineNumber;
	}
	public void setLineNumber(int lineNumber) {
		this.lineNumber = lineNumber;
	}
	public int getColumnNumber() {
		// Always yields 2, whatever the width of the top row, which matches the two columns read.
		if(columnNumber!=2)return 2;
		return columnNumber;
	}
	public void setColumnNumber(int columnNumber) {
		this.columnNumber = columnNumber;
	}
	
}
