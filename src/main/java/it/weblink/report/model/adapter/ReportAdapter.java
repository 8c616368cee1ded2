/*
 * Converts reports between three shapes: the in-app Report, the database row ReportDto and the
 * transfer ReportDTO. Report keeps kg per year as a string and sent as a boolean. The database
 * side holds a Double and an int flag, and the transfer side holds a float, so each mapping parses
 * or formats along the way. Batch methods wrap the single mappers: outgoing, a list plus
 * super-agent and test-mode flags; incoming, a response's Reports list.
 */
package it.weblink.report.model.adapter;

import it.weblink.report.model.FrictionTypeEnum;
import it.weblink.report.model.Report;
import it.weblink.report.model.dto.db.ReportDto;
import it.weblink.report.model.dto.request.ReportDTO;
import it.weblink.report.model.dto.request.ReportsDTO;
import it.weblink.report.model.dto.response.ReportsResponseDTO;
import it.weblink.report.service.untils.DateTimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ReportAdapter {
	
	
	/**
	 * Holds no state, so one instance can serve any number of conversions.
	 */
	public static class Mapper {

		public Report FromEntity(ReportDto reportDto){
			Report report = new Report();

			report.setId(reportDto.getID());
			report.setCustomer(reportDto.getCustomer());
			report.setCountry(reportDto.getCountry());
			report.setCity(reportDto.getCity());
			report.setProduct(reportDto.getProduct());
			// Only the exact string "F" maps to F, and any other value, e.g. "NF" or "f", becomes
			// NF. A null friction type throws.
			report.setFrictionType(reportDto.getFrictionType().equals("F") ? FrictionTypeEnum.F : FrictionTypeEnum.NF);
			report.setSeller(reportDto.getSeller());
			report.setProductsOnSupply(reportDto.getProductsOnSupply());
			// The stored number is turned into text, so a stored 12.5 becomes "12.5".
			report.setKgForYear(reportDto.getKgForYear().toString());
			report.setProductsOnTesting(reportDto.getProductsOnTesting());
			report.setMeetingScheduled(reportDto.getMeetingScheduled());
			report.setNote(reportDto.getNote());
			report.setUserId(reportDto.getUserId());
			report.setDate(reportDto.getDate());
			// Only a stored 1 counts as sent, and 0 or any other number reads as not sent.
			report.setSent(reportDto.getSent() == 1);
			report.setDealer(reportDto.getDealer());

			return report;
		}
		
		public ReportDto ToEntity(Report report){
			ReportDto reportDto = new ReportDto();
			
			reportDto.setID(report.getId());
			reportDto.setCustomer(report.getCustomer());
			reportDto.setCountry(report.getCountry());
			reportDto.setCity(report.getCity());
			reportDto.setProduct(report.getProduct());
			reportDto.setFrictionType(report.getFrictionType() == FrictionTypeEnum.F ? "F" : "NF");
			reportDto.setSeller(report.getSeller());
			reportDto.setProductsOnSupply(report.getProductsOnSupply());
			// The text must parse as a number; "12,5" or an empty string throws
			// NumberFormatException.
			reportDto.setKgForYear(Double.parseDouble(report.getKgForYear()));
			reportDto.setProductsOnTesting(report.getProductsOnTesting());
			reportDto.setMeetingScheduled(report.getMeetingScheduled());
			reportDto.setNote(report.getNote());
			reportDto.setUserId(report.getUserId());
			// Text already shaped as two digits, two digits and four digits, separated by / or -,
			// is stored unchanged. Any other text is read as a millisecond timestamp and formatted
			// as MM-dd-yyyy in the device's default time zone.
			if(!report.getDate().matches("([0-9]{2})[/-]([0-9]{2})[/-]([0-9]{4})")) {
				SimpleDateFormat df = new SimpleDateFormat("MM-dd-yyyy");
				reportDto.setDate(df.format(DateTimeUtils.parseMsTimestampToDate(report.getDate())));
			} else {
				reportDto.setDate(report.getDate());
			}
			// Inverse of the read side: true is stored as 1 and false as 0.
			reportDto.setSent(report.getSent() ? 1 : 0);
			reportDto.setDealer(report.getDealer());
			
			return reportDto;
		}


		/**
		 * Converts each report in order with toReportDTO and attaches the two flags, so an empty
		 * list gives an empty reportDTOS list.
		 */
		public ReportsDTO toReportsDTO(int isSuperAgent, int isTestMode, ArrayList<Report> reports){
			ReportsDTO reportsResponseDTO = new ReportsDTO();
			reportsResponseDTO.IsSuperAgent = isSuperAgent;
			reportsResponseDTO.IsTestMode = isTestMode;

			List<ReportDTO> reportDTOS = new ArrayList<>();
			for(Report report: reports){
				reportDTOS.add(toReportDTO(report));
			}

			reportsResponseDTO.reportDTOS = reportDTOS;

			return reportsResponseDTO;
		}

		public ReportDTO toReportDTO(Report report) {
			ReportDTO reportDTO = new ReportDTO();

			reportDTO.Id = report.getId();
			reportDTO.Customer = report.getCustomer();
			reportDTO.Country = report.getCountry();
			reportDTO.City = report.getCity();
			reportDTO.Product = report.getProduct();
			// The enum passes through as it is, with no string conversion as in the database
			// mapping.
			reportDTO.FrictionType = report.getFrictionType();
			reportDTO.Seller = report.getSeller();
			reportDTO.ProductsOnSupply = report.getProductsOnSupply();
			// Parsed as a float, so it keeps less precision than the Double on the database side,
			// and non-numeric text throws.
			reportDTO.KgForYear = Float.parseFloat(report.getKgForYear());
			reportDTO.ProductsOnTesting = report.getProductsOnTesting();
			reportDTO.MeetingScheduled = report.getMeetingScheduled();
			reportDTO.Note = report.getNote();
			// The date text is copied unchanged, without the timestamp formatting that ToEntity
			// applies.
			reportDTO.Date = report.getDate();
			reportDTO.UserId = report.getUserId();
			reportDTO.Dealer = report.getDealer();

			return reportDTO;
		}


		public ArrayList<Report> fromReportsDTO(ReportsResponseDTO reportsResponseDTO){
			ArrayList<Report> reports = new ArrayList<>();

			// Keeps the order of the response's list.
			for(ReportDTO reportDTO: reportsResponseDTO.Reports){
				reports.add(fromReportDTO(reportDTO));
			}

			return reports;
		}


		public Report fromReportDTO(ReportDTO reportDTO) {
			Report report = new Report();

			report.setId(reportDTO.Id);
			report.setCustomer(reportDTO.Customer);
			report.setCountry(reportDTO.Country);
			report.setCity(reportDTO.City);
			report.setProduct(reportDTO.Product);
			report.setFrictionType(reportDTO.FrictionType);
			report.setSeller(reportDTO.Seller);
			report.setProductsOnSupply(reportDTO.ProductsOnSupply);
			// String.valueOf on a float gives text like "12.5" or "100.0", which ToEntity and
			// toReportDTO can parse back.
			report.setKgForYear(String.valueOf(reportDTO.KgForYear));
			report.setProductsOnTesting(reportDTO.ProductsOnTesting);
			report.setMeetingScheduled(reportDTO.MeetingScheduled);
			report.setNote(reportDTO.Note);
			report.setDate(reportDTO.Date);
			report.setUserId(reportDTO.UserId);
			report.setDealer(reportDTO.Dealer);

			return report;
		}
	}
}
