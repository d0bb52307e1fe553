<?xml version="1.0" encoding="UTF-8"?>
<!-- Shows a generated WITSML well document as an HTML page: one table of the well's fields. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:w="http://www.witsml.org/schemas/131" exclude-result-prefixes="w">
  <xsl:output method="html"/>
  <xsl:template match="/">
    <html>
      <body>
        <xsl:for-each select="//w:well">
          <h1>Well <xsl:value-of select="w:name"/></h1>
          <table border="1">
            <xsl:for-each select=".//*[not(*)]">
              <tr><td><xsl:value-of select="local-name()"/></td><td><xsl:value-of select="."/></td></tr>
            </xsl:for-each>
          </table>
        </xsl:for-each>
      </body>
    </html>
  </xsl:template>
</xsl:stylesheet>
